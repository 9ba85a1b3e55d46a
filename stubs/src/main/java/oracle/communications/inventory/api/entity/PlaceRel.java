/* Stand-in for the inventory server's API (stubs/): relates a parent place to a child place. */
package oracle.communications.inventory.api.entity;

public class PlaceRel {
    private GeographicPlace parent;
    private GeographicPlace child;
    private String relType;

    public GeographicPlace getParent() { return parent; }

    public void setParent(GeographicPlace parent) { this.parent = parent; }

    public GeographicPlace getChild() { return child; }

    public void setChild(GeographicPlace child) { this.child = child; }

    public void setRelType(String relType) { this.relType = relType; }
}
