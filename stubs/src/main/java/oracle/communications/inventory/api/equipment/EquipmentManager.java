/* Stand-in for the inventory server's API (stubs/): makes, stores and finds physical devices. */
package oracle.communications.inventory.api.equipment;

import java.util.List;

import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.platform.persistence.PersistenceHelper;

public class EquipmentManager {
    public PhysicalDevice makePhysicalDevice() { return new PhysicalDevice(); }

    public List<PhysicalDevice> createPhysicalDevices(List<PhysicalDevice> devices) {
        for (PhysicalDevice device : devices)
            PersistenceHelper.makePersistenceManager().persist(device);
        return devices;
    }

    public PhysicalDeviceSearchCriteria makePhysicalDeviceSearchCriteria() { return new PhysicalDeviceSearchCriteria(); }

    public List<PhysicalDevice> findPhysicalDevices(PhysicalDeviceSearchCriteria criteria) {
        return criteria.find(PhysicalDevice.class);
    }
}
