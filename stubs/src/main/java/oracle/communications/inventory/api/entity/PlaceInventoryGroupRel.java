/* Stand-in for the inventory server's API (stubs/): ties a place to an inventory group. */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Involvement;

public class PlaceInventoryGroupRel extends Involvement {
    private GeographicPlace place;
    private InventoryGroup inventoryGroup;

    public GeographicPlace getPlace() { return place; }

    public void setPlace(GeographicPlace place) { this.place = place; }

    public InventoryGroup getInventoryGroup() { return inventoryGroup; }

    public void setInventoryGroup(InventoryGroup inventoryGroup) { this.inventoryGroup = inventoryGroup; }
}
