/* Stand-in for the inventory server's API (stubs/): a search for inventory groups. */
package oracle.communications.inventory.api.group;

import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.platform.persistence.SearchCriteria;

public class InventoryGroupSearchCriteria extends SearchCriteria {
    public void setInventoryGroupSpecs(InventoryGroupSpecification[] specs) { setSpecifications(specs); }
}
