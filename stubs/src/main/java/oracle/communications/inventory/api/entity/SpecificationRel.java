/* Stand-in for the inventory server's API (stubs/): relates a child specification to its parent. */
package oracle.communications.inventory.api.entity;

public class SpecificationRel {
    private Specification child;

    public Specification getChild() { return child; }

    public void setChild(Specification child) { this.child = child; }
}
