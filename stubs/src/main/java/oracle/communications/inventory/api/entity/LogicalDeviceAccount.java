/* Stand-in for the inventory server's API (stubs/): an account on a logical device. */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.CharacteristicEntity;

public class LogicalDeviceAccount extends CharacteristicEntity<LDAccountCharacteristic> {
    private LogicalDevice logicalDevice;

    public LDAccountCharacteristic makeCharacteristicInstance() { return new LDAccountCharacteristic(); }

    public LogicalDevice getLogicalDevice() { return logicalDevice; }

    public void setLogicalDevice(LogicalDevice logicalDevice) { this.logicalDevice = logicalDevice; }
}
