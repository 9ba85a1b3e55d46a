/* Stand-in for the inventory server's API (stubs/): a logical device, which can belong to inventory groups. */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.CharacteristicEntity;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

public class LogicalDevice extends CharacteristicEntity<LogicalDeviceCharacteristic> implements GroupEnabled {
    private Status objectState = Status.ACTIVE;

    public LogicalDeviceCharacteristic makeCharacteristicInstance() { return new LogicalDeviceCharacteristic(); }

    public Status getObjectState() { return objectState; }

    public void setObjectState(Status objectState) { this.objectState = objectState; }
}
