/* Stand-in for the inventory server's API (stubs/): the specification of a characteristic. */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

public class CharacteristicSpecification extends Persistent {
}
