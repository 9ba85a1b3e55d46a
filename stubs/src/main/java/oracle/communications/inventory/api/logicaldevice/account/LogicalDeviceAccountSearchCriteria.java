/* Stand-in for the inventory server's API (stubs/): a search for logical device accounts. */
package oracle.communications.inventory.api.logicaldevice.account;

import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.SearchCriteria;

public class LogicalDeviceAccountSearchCriteria extends SearchCriteria {
    private LogicalDevice logicalDevice;

    public void setSpec(LogicalDeviceAccountSpecification spec) { setSpecifications(spec); }

    public void setLogicalDevice(LogicalDevice logicalDevice) { this.logicalDevice = logicalDevice; }

    @Override
    protected boolean matches(Persistent entity) {
        return super.matches(entity)
                && (logicalDevice == null || ((LogicalDeviceAccount) entity).getLogicalDevice() == logicalDevice);
    }
}
