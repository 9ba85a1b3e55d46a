/* Stand-in for the inventory server's API (stubs/): the XML type of a role. */
package oracle.communications.inventory.xmlbeans;

public class RoleType {
    private SpecificationType specification;

    public SpecificationType getSpecification() { return specification; }

    public void setSpecification(SpecificationType specification) { this.specification = specification; }
}
