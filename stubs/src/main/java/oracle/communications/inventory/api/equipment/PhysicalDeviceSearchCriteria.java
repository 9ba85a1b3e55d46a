/* Stand-in for the inventory server's API (stubs/): a search for physical devices. */
package oracle.communications.inventory.api.equipment;

import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.SearchCriteria;

public class PhysicalDeviceSearchCriteria extends SearchCriteria {
    private CriteriaItem physicalAddress;

    public void setPhysicalDeviceSpecification(PhysicalDeviceSpecification spec) { setSpecifications(spec); }

    public void setPhysicalAddress(CriteriaItem physicalAddress) { this.physicalAddress = physicalAddress; }

    @Override
    protected boolean matches(Persistent entity) {
        return super.matches(entity)
                && (physicalAddress == null || physicalAddress.matches(((PhysicalDevice) entity).getPhysicalAddress()));
    }
}
