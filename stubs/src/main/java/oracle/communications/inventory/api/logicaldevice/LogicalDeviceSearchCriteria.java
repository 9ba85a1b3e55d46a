/* Stand-in for the inventory server's API (stubs/): a search for logical devices. */
package oracle.communications.inventory.api.logicaldevice;

import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.platform.persistence.SearchCriteria;

public class LogicalDeviceSearchCriteria extends SearchCriteria {
    public void setLogicalDeviceSpecification(LogicalDeviceSpecification spec) { setSpecifications(spec); }
}
