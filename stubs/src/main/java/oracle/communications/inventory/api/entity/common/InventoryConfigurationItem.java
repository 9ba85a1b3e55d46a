/* Stand-in for the inventory server's API (stubs/): an item of a configuration version. */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

public abstract class InventoryConfigurationItem extends Persistent {
}
