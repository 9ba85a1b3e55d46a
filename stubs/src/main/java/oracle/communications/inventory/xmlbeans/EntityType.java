/* Stand-in for the inventory server's API (stubs/): what the XML types of entities share: name, specification and properties. */
package oracle.communications.inventory.xmlbeans;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityType {
    private String name;
    private SpecificationType specification;
    private final List<PropertyType> propertyList = new ArrayList<PropertyType>();

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public SpecificationType getSpecification() { return specification; }

    public void setSpecification(SpecificationType specification) { this.specification = specification; }

    public List<PropertyType> getPropertyList() { return propertyList; }
}
