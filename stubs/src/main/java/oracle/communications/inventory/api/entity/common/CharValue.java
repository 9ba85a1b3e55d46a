/* Stand-in for the inventory server's API (stubs/): a characteristic value. */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.CharacteristicSpecification;

public class CharValue {
    private String name;
    private String label;
    private String value;
    private CharacteristicSpecification characteristicSpecification;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setLabel(String label) { this.label = label; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public void setCharacteristicSpecification(CharacteristicSpecification spec) { characteristicSpecification = spec; }
}
