/* Stand-in for the inventory server's API (stubs/): a role that an entity plays. */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

public abstract class InventoryRole extends Persistent {
}
