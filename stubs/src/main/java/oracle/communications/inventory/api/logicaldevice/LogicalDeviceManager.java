/* Stand-in for the inventory server's API (stubs/): finds logical devices. */
package oracle.communications.inventory.api.logicaldevice;

import java.util.List;

import oracle.communications.inventory.api.entity.LogicalDevice;

public class LogicalDeviceManager {
    public LogicalDeviceSearchCriteria makeLogicalDeviceSearchCriteria() { return new LogicalDeviceSearchCriteria(); }

    public List<LogicalDevice> findLogicalDevice(LogicalDeviceSearchCriteria criteria) {
        return criteria.find(LogicalDevice.class);
    }
}
