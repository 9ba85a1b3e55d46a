/* Stand-in for the inventory server's API (stubs/): a characteristic value of an entity. */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.CharValue;

public class ServiceCharacteristic extends CharValue {
}
