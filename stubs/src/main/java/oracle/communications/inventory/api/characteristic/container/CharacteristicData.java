/* Stand-in for the inventory server's API (stubs/): a characteristic's name and values. */
package oracle.communications.inventory.api.characteristic.container;

public class CharacteristicData {
    private final String name;
    private final String[] value;

    public CharacteristicData(String name, String... value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public String[] getValue() { return value; }
}
