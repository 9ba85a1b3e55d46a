/* Stand-in for the inventory server's API (stubs/): makes, stores and finds the configuration versions of services. */
package oracle.communications.inventory.api.service;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.PersistenceHelper;

public class ServiceConfigurationManager extends BaseConfigurationManager {
    /** The stand-in keeps no configuration context. */
    public void setConfigurationContext(Service service) {
    }

    /** A new version of the service, of the specification of its newest version. */
    public InventoryConfigurationVersion makeConfigurationVersion(Service service) {
        ServiceConfigurationVersion version = new ServiceConfigurationVersion();
        version.setConfigurable(service);
        List<InventoryConfigurationVersion> versions = getEntityConfigurationVersions(service, null);
        if (!versions.isEmpty())
            version.setSpecification(versions.get(0).getSpecification());
        return version;
    }

    /** Stores the version as the service's newest, in progress. */
    public InventoryConfigurationVersion createConfigurationVersion(Service service, InventoryConfigurationVersion version) {
        version.setConfigurable(service);
        version.setState(BusinessInteractionState.IN_PROGRESS);
        return PersistenceHelper.makePersistenceManager().persist(version);
    }

    /** Stores the version, or a new one when it is null, with the specification. */
    public InventoryConfigurationVersion createConfigurationVersion(Service service, InventoryConfigurationVersion version,
            InventoryConfigurationSpec spec) {
        if (version == null)
            version = makeConfigurationVersion(service);
        version.setSpecification(spec);
        return createConfigurationVersion(service, version);
    }

    /** The service's stored versions in that state (in any state for null), newest first. */
    public List<InventoryConfigurationVersion> getEntityConfigurationVersions(Service service, BusinessInteractionState state) {
        List<InventoryConfigurationVersion> result = new ArrayList<InventoryConfigurationVersion>();
        for (ServiceConfigurationVersion version : PersistenceHelper.makePersistenceManager().findAll(ServiceConfigurationVersion.class))
            if (version.getConfigurable() == service && (state == null || version.getState() == state))
                result.add(0, version);
        return result;
    }
}
