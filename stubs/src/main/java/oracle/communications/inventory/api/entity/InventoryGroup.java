/* Stand-in for the inventory server's API (stubs/): a group of entities, such as a serving area. */
package oracle.communications.inventory.api.entity;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.platform.persistence.Persistent;

public class InventoryGroup extends Persistent {
    private final List<GroupEnabled> entities = new ArrayList<GroupEnabled>();

    public List<GroupEnabled> getEntities() { return entities; }
}
