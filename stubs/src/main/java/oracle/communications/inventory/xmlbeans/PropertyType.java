/* Stand-in for the inventory server's API (stubs/): the XML type of a property: a name and a value. */
package oracle.communications.inventory.xmlbeans;

public class PropertyType {
    private String name;
    private String value;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
