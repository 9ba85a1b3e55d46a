/* Stand-in for the inventory server's API (stubs/): a physical device. */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

public class PhysicalDevice extends Persistent {
    private String physicalAddress;

    public String getPhysicalAddress() { return physicalAddress; }

    public void setPhysicalAddress(String physicalAddress) { this.physicalAddress = physicalAddress; }
}
