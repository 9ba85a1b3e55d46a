/* Stand-in for the inventory server's API (stubs/): finds inventory groups and their entities. */
package oracle.communications.inventory.api.group;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

public class InventoryGroupManager {
    public InventoryGroupSearchCriteria makeInventoryGroupSearchCriteria() { return new InventoryGroupSearchCriteria(); }

    public List<InventoryGroup> findInventoryGroup(InventoryGroupSearchCriteria criteria) {
        return criteria.find(InventoryGroup.class);
    }

    public InventoryGroupEntitySearchCriteria makeInventoryGroupEntitySearchCriteria() {
        return new InventoryGroupEntitySearchCriteria();
    }

    public List<GroupEnabled> findEntitiesForInventoryGroup(InventoryGroupEntitySearchCriteria criteria) {
        List<GroupEnabled> result = new ArrayList<GroupEnabled>();
        for (GroupEnabled entity : criteria.inventoryGroup.getEntities())
            if (criteria.entityClass.isInstance(entity))
                result.add(entity);
        return result.subList(Math.min(criteria.from, result.size()), Math.min(criteria.to, result.size()));
    }
}
