/* Stand-in for the inventory server's API (stubs/): a search for the entities of an inventory group. */
package oracle.communications.inventory.api.group;

import oracle.communications.inventory.api.entity.InventoryGroup;

public class InventoryGroupEntitySearchCriteria {
    InventoryGroup inventoryGroup;
    Class<?> entityClass = Object.class;
    int from;
    int to = Integer.MAX_VALUE;

    public void setInventoryGroup(InventoryGroup inventoryGroup) { this.inventoryGroup = inventoryGroup; }

    public void setEntityClass(Class<?> entityClass) { this.entityClass = entityClass; }

    /** Only the matches from index from up to, not including, index to. */
    public void setRange(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
