/*
 * Seeds the persistence store with place, party, role, device and configuration specifications
 * plus one service, then obtains a common, a resource and a service manager from CommonHelper and
 * prints what their calls return. The specifications are stored first, under the same names the
 * later manager calls pass as specification names. The address and its location, the device
 * created and then searched for, and the service related to a party are each printed.
 */
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.techpack.common.CommonManager;
import oracle.communications.inventory.techpack.common.ResourceManager;
import oracle.communications.inventory.techpack.common.ServiceManager;
import oracle.communications.inventory.techpack.common.impl.CommonHelper;
import oracle.communications.inventory.xmlbeans.GeographicAddressType;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;

/**
 * Puts a few specifications and a service into the inventory API's stand-in, gets the managers
 * from CommonHelper, and prints what a few calls return.
 */
public class Example {
    /**
     * A single manager held for the whole run, so every entity stored() persists goes through the
     * same instance.
     */
    private static final PersistenceManager pm = PersistenceHelper.makePersistenceManager();

    /**
     * The name is set before persisting, and persist hands back the object it was given, so
     * callers can keep configuring the result, as main does with the service.
     */
    private static <E extends Persistent> E stored(E entity, String name) {
        entity.setName(name);
        return pm.persist(entity);
    }

    public static void main(String[] args) throws Exception {
        // homeAddress is the place specification the address lookup below names.
        for (String name : new String[] { "homeAddress", "serviceLocation" })
            stored(new PlaceSpecification(), name);
        stored(new PartySpecification(), "person");
        stored(new InvRoleSpecification(), "subscriber");
        stored(new PhysicalDeviceSpecification(), "router");
        stored(new InventoryConfigurationSpec(), "broadbandConfig");
        Service service = stored(new Service(), "Broadband for Ann");
        // The external id is set after persisting; it works on the stored object and is the value
        // getService is asked for below.
        service.setExternalObjectId("ORDER-1");

        CommonManager common = CommonHelper.makeCommonManager();
        GeographicAddressType addressType = new GeographicAddressType();
        addressType.setName("1 Main St");
        GeographicAddress address = common.getAddress(addressType, "homeAddress");
        GeographicLocation location = common.getLocation(address);
        System.out.println("address " + address.getName() + " (" + address.getSpecification().getName()
                + ") at location " + location.getName() + " (" + location.getSpecification().getName() + ")");

        ResourceManager resources = CommonHelper.makeResourceManager();
        PhysicalDeviceType deviceType = new PhysicalDeviceType();
        deviceType.setName("R1");
        // The device is created as R1 but searched for as r1; if nothing matches, the loop prints
        // nothing.
        resources.createPhysicalDevice(deviceType, "router");
        for (PhysicalDevice device : resources.findPhysicalDevice("r1", "router"))
            System.out.println("router found as r1: " + device.getName() + ", entity id " + device.getEntityId());

        ServiceManager services = CommonHelper.makeServiceManager();
        // The first argument is null, so only the external id ORDER-1 is supplied.
        Service found = services.getService(null, "ORDER-1");
        // The result is cast, so any other returned type throws ClassCastException here.
        ServiceConfigurationVersion version = (ServiceConfigurationVersion) services.getServiceConfigurationVersion(found, "broadbandConfig");
        PartyType ann = new PartyType();
        ann.setName("Ann");
        // person and subscriber are the party and role specifications seeded at the start.
        Party party = services.relateServiceToParty(version, ann, "person", "subscriber");
        // Prints whether the party relation holds for this configuration version.
        System.out.println("service " + found.getName() + ", version of " + version.getSpecification().getName()
                + ", party " + party.getName() + " related: " + common.checkPartyServiceRel(version, party));
    }
}
