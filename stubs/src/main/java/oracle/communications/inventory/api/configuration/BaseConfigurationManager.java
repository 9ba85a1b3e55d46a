/* Stand-in for the inventory server's API (stubs/): makes and stores configuration items and versions; the stand-in knows service configurations only. */
package oracle.communications.inventory.api.configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;

public class BaseConfigurationManager {
    /** Makes count items of the specification, named after it, under the parent and in the parent's version. */
    public Collection<InventoryConfigurationItem> createConfigurationItems(InventoryConfigurationItem parentItem,
            InventoryConfigurationSpec spec, int count) {
        ServiceConfigurationItem parent = (ServiceConfigurationItem) parentItem;
        List<InventoryConfigurationItem> items = new ArrayList<InventoryConfigurationItem>();
        for (int i = 0; i < count; i++) {
            ServiceConfigurationItem item = new ServiceConfigurationItem();
            item.setName(spec.getName());
            item.setSpecification(spec);
            item.setConfiguration(parent.getConfiguration());
            parent.getChildConfigItems().add(item);
            parent.getConfiguration().getConfigItems().add(item);
            items.add(PersistenceHelper.makePersistenceManager().persist(item));
        }
        return items;
    }

    /** Stores the versions and their items. */
    public List<InventoryConfigurationVersion> updateConfiguration(Collection<InventoryConfigurationVersion> versions) {
        PersistenceManager pm = PersistenceHelper.makePersistenceManager();
        for (InventoryConfigurationVersion version : versions) {
            pm.persist(version);
            for (ServiceConfigurationItem item : ((ServiceConfigurationVersion) version).getConfigItems())
                pm.persist(item);
        }
        return new ArrayList<InventoryConfigurationVersion>(versions);
    }
}
