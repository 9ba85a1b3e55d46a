/* Stand-in for the inventory server's API (stubs/): an item of a service configuration version. */
package oracle.communications.inventory.api.entity;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.platform.persistence.Persistent;

public class ServiceConfigurationItem extends InventoryConfigurationItem {
    private ServiceConfigurationVersion configuration;
    private final List<ServiceConfigurationItem> childConfigItems = new ArrayList<ServiceConfigurationItem>();
    private ServiceConfigurationItem depChildConfigItem;
    private Assignment assignment;
    private ConfigurationReference reference;

    public ServiceConfigurationVersion getConfiguration() { return configuration; }

    public void setConfiguration(ServiceConfigurationVersion configuration) { this.configuration = configuration; }

    public List<ServiceConfigurationItem> getChildConfigItems() { return childConfigItems; }

    public ServiceConfigurationItem getDepChildConfigItem() { return depChildConfigItem; }

    public void setDepChildConfigItem(ServiceConfigurationItem depChildConfigItem) { this.depChildConfigItem = depChildConfigItem; }

    public Assignment getAssignment() { return assignment; }

    public void setAssignment(Assignment assignment) { this.assignment = assignment; }

    public ConfigurationReference getReference() { return reference; }

    public void setReference(ConfigurationReference reference) { this.reference = reference; }

    private Persistent getTo() { return assignment != null ? assignment : reference; }

    /** The simple class name of what the item points at, or null. */
    public String getToEntityClass() { return getTo() == null ? null : getTo().getClass().getSimpleName(); }

    /** The entity id of what the item points at, or null. */
    public Long getToEntityRef() { return getTo() == null ? null : getTo().getEntityId(); }
}
