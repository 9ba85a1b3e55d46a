/* Stand-in for the inventory server's API (stubs/): where the managers, the finder and the persistence manager come from. */
package oracle.communications.platform.persistence;

import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.common.AttachmentManager;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.equipment.EquipmentManager;
import oracle.communications.inventory.api.group.InventoryGroupManager;
import oracle.communications.inventory.api.logicaldevice.LogicalDeviceManager;
import oracle.communications.inventory.api.logicaldevice.account.LogicalDeviceAccountManager;
import oracle.communications.inventory.api.number.TelephoneNumberManager;
import oracle.communications.inventory.api.party.PartyManager;
import oracle.communications.inventory.api.place.PlaceManager;
import oracle.communications.inventory.api.role.RoleManager;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.service.ServiceManager;
import oracle.communications.inventory.api.specification.SpecManager;

public class PersistenceHelper {
    public static Finder makeFinder() { return new Finder(); }

    public static PersistenceManager makePersistenceManager() { return PersistenceManager.INSTANCE; }

    public static PlaceManager makePlaceManager() { return new PlaceManager(); }

    public static PartyManager makePartyManager() { return new PartyManager(); }

    public static RoleManager makeRoleManager() { return new RoleManager(); }

    public static SpecManager makeSpecManager() { return new SpecManager(); }

    public static InventoryGroupManager makeInventoryGroupManager() { return new InventoryGroupManager(); }

    public static LogicalDeviceManager makeLogicalDeviceManager() { return new LogicalDeviceManager(); }

    public static LogicalDeviceAccountManager makeLogicalDeviceAccountManager() { return new LogicalDeviceAccountManager(); }

    public static EquipmentManager makeEquipmentManager() { return new EquipmentManager(); }

    public static TelephoneNumberManager makeTelephoneNumberManager() { return new TelephoneNumberManager(); }

    public static AttachmentManager makeAttachmentManager() { return new AttachmentManager(); }

    public static BusinessInteractionManager makeBusinessInteractionManager() { return new BusinessInteractionManager(); }

    public static ServiceManager makeServiceManager() { return new ServiceManager(); }

    public static ServiceConfigurationManager makeServiceConfigurationManager() { return new ServiceConfigurationManager(); }

    /** The configuration manager of that version class; the stand-in has service configurations only. */
    public static BaseConfigurationManager makeConfigurationManager(Class<?> versionClass) {
        return makeServiceConfigurationManager();
    }
}
