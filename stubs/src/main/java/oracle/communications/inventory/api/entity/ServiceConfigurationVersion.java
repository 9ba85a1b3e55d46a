/* Stand-in for the inventory server's API (stubs/): a configuration version of a service, holding all its items. */
package oracle.communications.inventory.api.entity;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;

public class ServiceConfigurationVersion extends InventoryConfigurationVersion {
    private final List<ServiceConfigurationItem> configItems = new ArrayList<ServiceConfigurationItem>();

    /** Every item of the version, children included. */
    public List<ServiceConfigurationItem> getConfigItems() { return configItems; }
}
