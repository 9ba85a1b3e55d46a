/* Stand-in for the inventory server's API (stubs/): an entity that owns characteristic values of type C. */
package oracle.communications.inventory.api.entity.common;

import java.util.HashSet;
import java.util.Set;

import oracle.communications.platform.persistence.Persistent;

public abstract class CharacteristicEntity<C extends CharValue> extends Persistent implements CharacteristicExtensible<CharValue> {
    private final Set<C> characteristics = new HashSet<C>();

    public abstract C makeCharacteristicInstance();

    public Set<C> getCharacteristics() { return characteristics; }
}
