/* Stand-in for the inventory server's API (stubs/): the XML type of a specification, by name. */
package oracle.communications.inventory.xmlbeans;

public class SpecificationType {
    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public static class Factory {
        public static SpecificationType newInstance() { return new SpecificationType(); }
    }
}
