/*
 * Exercises the resource manager's searches for logical devices, logical device accounts and
 * physical devices by group, characteristic, name and physical address. It also covers name-clash
 * validation and physical device creation. Each test lays out devices and specifications with the
 * shared Data helpers, calls the manager, and checks results by identity and list order. The
 * findAndValidate variants are checked for their side effect: on a miss they record a feedback
 * error and return an empty list. Before each test, reset clears the shared store and feedback so
 * earlier tests cannot affect lookups.
 */
package oracle.communications.inventory.techpack.common;

import static oracle.communications.inventory.techpack.common.Data.assertFails;
import static oracle.communications.inventory.techpack.common.Data.stored;
import static oracle.communications.inventory.techpack.common.Data.type;
import static oracle.communications.inventory.techpack.common.Data.withChar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.Status;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.techpack.common.impl.CommonHelper;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;

class ResourceManagerTest {
    /**
     * JUnit's default creates a new test instance per method, so each test gets its own manager.
     */
    private final ResourceManager rm = CommonHelper.makeResourceManager();

    @BeforeEach
    void reset() {
        Data.reset();
    }

    /**
     * The physical address is set before persisting, since the address search reads it from the
     * stored device.
     */
    private static PhysicalDevice device(String name, String physicalAddress, PhysicalDeviceSpecification spec) {
        PhysicalDevice device = new PhysicalDevice();
        device.setPhysicalAddress(physicalAddress);
        return stored(device, name, spec);
    }

    /**
     * Accounts are stored with no name; they are told apart by their line characteristic, their
     * specification and their logical device.
     */
    private static LogicalDeviceAccount account(String line, LogicalDeviceAccountSpecification spec, LogicalDevice device) {
        LogicalDeviceAccount account = withChar(new LogicalDeviceAccount(), "line", line);
        account.setLogicalDevice(device);
        return stored(account, null, spec);
    }

    @Test
    void logicalDevicesOfAGroupAreFilteredToActiveOnesOfTheSpecification() throws Exception {
        LogicalDeviceSpecification dslam = stored(new LogicalDeviceSpecification(), "dslam");
        LogicalDevice active = stored(new LogicalDevice(), "D1", dslam);
        LogicalDevice inactive = stored(new LogicalDevice(), "D2", dslam);
        // The state is changed after storing; the test expects the inactive D2 to be left out of
        // the filtered result.
        inactive.setObjectState(Status.INACTIVE);
        LogicalDevice olt = stored(new LogicalDevice(), "O1", stored(new LogicalDeviceSpecification(), "olt"));
        InventoryGroup group = stored(new InventoryGroup(), "North");
        group.getEntities().addAll(List.of(active, inactive, olt));

        // Of the three entities only D1 is both of the dslam specification and active.
        assertEquals(List.of(active), rm.findLogicalDevice(group, "dslam"));
        // With no specification name neither filter applies, so the inactive device and the olt
        // are returned too, in group order.
        assertEquals(List.of(active, inactive, olt), rm.findLogicalDevice(group, null));
        // A null group gives null, not an empty list.
        assertNull(rm.findLogicalDevice((InventoryGroup) null, "dslam"));

        // Adds eight more olt devices, O2 to O9, so the group then holds 3 + 8 = 11 entities and
        // D3 below becomes the twelfth; the test expects D3 to be found, so filtering reaches past
        // the first ten entries.
        for (int i = 2; i < 10; i++)
            group.getEntities().add(stored(new LogicalDevice(), "O" + i, olt.getSpecification()));
        LogicalDevice twelfth = stored(new LogicalDevice(), "D3", dslam);
        group.getEntities().add(twelfth);
        assertEquals(List.of(active, twelfth), rm.findLogicalDevice(group, "dslam"));
    }

    @Test
    void logicalDeviceAccountsAreFilteredByEachArgumentGiven() throws Exception {
        LogicalDeviceAccountSpecification voip = stored(new LogicalDeviceAccountSpecification(), "voip");
        LogicalDeviceAccountSpecification data = stored(new LogicalDeviceAccountSpecification(), "data");
        LogicalDevice d1 = stored(new LogicalDevice(), "D1");
        LogicalDevice d2 = stored(new LogicalDevice(), "D2");
        LogicalDeviceAccount a1 = account("1", voip, d1);
        LogicalDeviceAccount a2 = account("2", voip, d1);
        LogicalDeviceAccount a3 = account("1", data, d2);

        assertEquals(List.of(a1), rm.findLogicalDeviceAccountByChar("line", "1", "voip", d1));
        assertEquals(List.of(a1, a3), rm.findLogicalDeviceAccountByChar("line", "1", null, null));
        assertEquals(List.of(a1, a2), rm.findLogicalDeviceAccountByChar(null, null, "voip", null));
        assertEquals(List.of(a3), rm.findLogicalDeviceAccountByChar(null, null, null, d2));
        assertTrue(rm.findLogicalDeviceAccountByChar("line", "1", "voip", d2).isEmpty());
    }

    @Test
    void logicalDevicesAreFoundByCharacteristicAndSpecification() throws Exception {
        LogicalDeviceSpecification dslam = stored(new LogicalDeviceSpecification(), "dslam");
        LogicalDevice d1 = stored(withChar(new LogicalDevice(), "rack", "A"), "D1", dslam);
        LogicalDevice d2 = stored(withChar(new LogicalDevice(), "rack", "B"), "D2", dslam);
        LogicalDevice o1 = stored(withChar(new LogicalDevice(), "rack", "A"), "O1", stored(new LogicalDeviceSpecification(), "olt"));

        // rack=A matches D1 and O1; the dslam specification keeps D1. With a null spec both come
        // back, and with null characteristic arguments every dslam device is returned.
        assertEquals(List.of(d1), rm.findLogicalDeviceByChar("rack", "A", "dslam"));
        assertEquals(List.of(d1, o1), rm.findLogicalDeviceByChar("rack", "A", null));
        assertEquals(List.of(d1, d2), rm.findLogicalDeviceByChar(null, null, "dslam"));
    }

    @Test
    void physicalDevicesAreFoundByNameIgnoringCaseWithinTheSpecification() throws Exception {
        PhysicalDeviceSpecification router = stored(new PhysicalDeviceSpecification(), "router");
        PhysicalDevice r1 = device("R1", null, router);
        device("R1", null, stored(new PhysicalDeviceSpecification(), "switch"));

        // The name is matched without regard to case and only within the router specification, so
        // the R1 under switch is left out.
        assertEquals(List.of(r1), rm.findPhysicalDevice("r1", "router"));
        // An unknown specification name throws SpecificationNotFound instead of returning an empty
        // list.
        assertFails("commonTechPack.SpecificationNotFound", () -> rm.findPhysicalDevice("R1", "modem"));
        // The validating variant records no error on a hit; on a miss (R2) it returns an empty
        // list and records a feedback error.
        assertEquals(List.of(r1), rm.findAndValidatePhysicalDevice("R1", "router"));
        assertFalse(FeedbackProviderImpl.hasErrors());
        assertTrue(rm.findAndValidatePhysicalDevice("R2", "router").isEmpty());
        assertTrue(FeedbackProviderImpl.hasErrors());
    }

    @Test
    void physicalDeviceNamesClashOnlyWithAnotherDevice() throws Exception {
        PhysicalDeviceSpecification router = stored(new PhysicalDeviceSpecification(), "router");
        PhysicalDevice r1 = device("R1", null, router);
        PhysicalDevice fresh = new PhysicalDevice();
        fresh.setName("r1");

        // A stored device does not clash with itself.
        rm.validatePhysicalDeviceName(r1, "router");
        // The unsaved device named r1 clashes with R1, because names are compared without regard
        // to case.
        assertFails("commonTechPack.NotAValidPhysicalDevice", () -> rm.validatePhysicalDeviceName(fresh, "router"));
        fresh.setName("R2");
        rm.validatePhysicalDeviceName(fresh, "router");
        // A second router named R1 now exists, so R1 itself fails validation.
        device("R1", null, router);
        assertFails("commonTechPack.NotAValidPhysicalDevice", () -> rm.validatePhysicalDeviceName(r1, "router"));
    }

    @Test
    void physicalDevicesAreFoundByPhysicalAddress() throws Exception {
        PhysicalDeviceSpecification router = stored(new PhysicalDeviceSpecification(), "router");
        PhysicalDevice r1 = device("R1", "00:11:22", router);
        device("R2", "00:11:33", router);

        // The address is compared as given: 00:11:22 picks R1 and not R2 at 00:11:33.
        assertEquals(List.of(r1), rm.findPhysicalDeviceByPhysicalAddress("00:11:22", "router"));
        assertEquals(List.of(r1), rm.findAndValidatePhysicalDeviceByPhysicalAddress("00:11:22", "router"));
        assertFalse(FeedbackProviderImpl.hasErrors());
        // No device has address 00:11:44, so the validating variant returns an empty list and
        // records an error.
        assertTrue(rm.findAndValidatePhysicalDeviceByPhysicalAddress("00:11:44", "router").isEmpty());
        assertTrue(FeedbackProviderImpl.hasErrors());
    }

    @Test
    void logicalDevicesAreFoundByNameAndTheirNamesClashOnlyWithAnotherDevice() throws Exception {
        LogicalDeviceSpecification dslam = stored(new LogicalDeviceSpecification(), "dslam");
        LogicalDevice d1 = stored(new LogicalDevice(), "D1", dslam);
        stored(new LogicalDevice(), "D1", stored(new LogicalDeviceSpecification(), "olt"));
        LogicalDevice fresh = new LogicalDevice();
        fresh.setName("d1");

        // Matches d1 to D1 without regard to case within dslam, skipping the olt namesake; an
        // unknown specification throws SpecificationNotFound.
        assertEquals(List.of(d1), rm.findLogicalDevice("d1", "dslam"));
        assertFails("commonTechPack.SpecificationNotFound", () -> rm.findLogicalDevice("D1", "modem"));
        assertEquals(List.of(d1), rm.findAndValidateLogicalDevice("D1", "dslam"));
        assertFalse(FeedbackProviderImpl.hasErrors());
        // A miss returns an empty list and records a feedback error instead of throwing.
        assertTrue(rm.findAndValidateLogicalDevice("D2", "dslam").isEmpty());
        assertTrue(FeedbackProviderImpl.hasErrors());

        rm.validateLogicalDeviceName(d1, "dslam");
        // The unsaved d1 clashes with the stored D1; once a second D1 is stored in dslam, the
        // first D1 clashes too.
        assertFails("commonTechPack.NotAValidLogicalDevice", () -> rm.validateLogicalDeviceName(fresh, "dslam"));
        stored(new LogicalDevice(), "D1", dslam);
        assertFails("commonTechPack.NotAValidLogicalDevice", () -> rm.validateLogicalDeviceName(d1, "dslam"));
    }

    @Test
    void createPhysicalDeviceStoresTheTypeWithItsOrTheGivenSpecification() throws Exception {
        PhysicalDeviceSpecification router = stored(new PhysicalDeviceSpecification(), "router");
        PhysicalDeviceSpecification switchSpec = stored(new PhysicalDeviceSpecification(), "switch");

        // The type names no specification, so the default router is used; the device is persisted
        // and found by name afterwards.
        PhysicalDevice r9 = rm.createPhysicalDevice(type(new PhysicalDeviceType(), "R9", null), "router");
        assertFalse(r9.isTransient());
        assertSame(router, r9.getSpecification());
        assertEquals(List.of(r9), rm.findPhysicalDevice("R9", "router"));
        // A specification named in the type wins over the default argument.
        assertSame(switchSpec, rm.createPhysicalDevice(type(new PhysicalDeviceType(), "S1", "switch"), "router").getSpecification());
        // A null type gives null instead of failing.
        assertNull(rm.createPhysicalDevice(null, "router"));
    }
}
