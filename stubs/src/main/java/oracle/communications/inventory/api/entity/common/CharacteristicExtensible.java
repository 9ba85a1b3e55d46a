/* Stand-in for the inventory server's API (stubs/): an entity that makes its own characteristic values. */
package oracle.communications.inventory.api.entity.common;

public interface CharacteristicExtensible<T extends CharValue> {
    T makeCharacteristicInstance();
}
