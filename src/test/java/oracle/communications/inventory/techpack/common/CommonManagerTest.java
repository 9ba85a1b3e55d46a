/*
 * Exercises the common manager's lookups and creators for serving areas, locations, addresses,
 * parties, live entities, characteristic values, specifications, inventory groups, party-service
 * relations and transactions. Each test first lays out entities with the Data helpers, then calls
 * the manager. It checks identity and list order with assertSame and assertEquals, and validation
 * failures by message key with assertFails. Several tests also check side effects: whether an
 * entity was persisted (isTransient false), whether an error was recorded in the feedback
 * provider, and which business interaction or transaction state is current afterwards. Before
 * every test, reset empties the shared persistence manager, feedback and current business
 * interaction, so tests do not see each other's data.
 */
package oracle.communications.inventory.techpack.common;

import static oracle.communications.inventory.techpack.common.Data.PM;
import static oracle.communications.inventory.techpack.common.Data.assertFails;
import static oracle.communications.inventory.techpack.common.Data.stored;
import static oracle.communications.inventory.techpack.common.Data.type;
import static oracle.communications.inventory.techpack.common.Data.withChar;
import static oracle.communications.inventory.techpack.common.Data.withProperty;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCharacteristic;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.techpack.common.impl.CommonHelper;
import oracle.communications.inventory.xmlbeans.GeographicAddressType;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.RoleType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;

class CommonManagerTest {
    /**
     * JUnit Jupiter creates a new test instance for each test method by default, so each test gets
     * its own manager; the data it reads lives in the static PM that reset clears.
     */
    private final CommonManager cm = CommonHelper.makeCommonManager();

    @BeforeEach
    void reset() {
        // The persistence manager, feedback errors and current business interaction are all static
        // and shared, so they must be cleared before each test, or an error or entity left by one
        // test would change what the next one finds.
        Data.reset();
    }

    /**
     * Persists a PlaceInventoryGroupRel joining a location to a group; the serving-area lookup
     * reaches groups only through such rows, so a group not related here is never returned.
     */
    private static void relate(GeographicLocation location, InventoryGroup group) {
        PlaceInventoryGroupRel rel = new PlaceInventoryGroupRel();
        rel.setPlace(location);
        rel.setInventoryGroup(group);
        PM.persist(rel);
    }

    @Test
    void servingAreasOfTheAskedTypeAreFoundThroughTheAddressLocation() throws Exception {
        GeographicLocation location = stored(new GeographicLocation(), "LOC-1");
        InventoryGroup fiber = stored(new InventoryGroup(), "F1", stored(new InventoryGroupSpecification(), "fiberArea"));
        InventoryGroup copper = stored(new InventoryGroup(), "C1", stored(new InventoryGroupSpecification(), "copperArea"));
        relate(location, fiber);
        relate(location, copper);
        // The address holds the location's name, LOC-1, as the value of a characteristic; the
        // manager's second argument names which characteristic to read.
        GeographicAddress address = withChar(new GeographicAddress(), "servingLocation", "LOC-1");

        // Both groups hang off LOC-1, but the spec name copperArea keeps only C1; with a null spec
        // name both come back, in the order they were related.
        assertEquals(List.of(copper), cm.findServingAreaForServiceAddress(address, "servingLocation", "copperArea"));
        assertEquals(List.of(fiber, copper), cm.findServingAreaForServiceAddress(address, "servingLocation", null));
        // A characteristic the address lacks, or a value naming no stored location such as LOC-2,
        // yields null rather than an empty list.
        assertNull(cm.findServingAreaForServiceAddress(address, "otherChar", null));
        assertNull(cm.findServingAreaForServiceAddress(withChar(new GeographicAddress(), "servingLocation", "LOC-2"),
                "servingLocation", null));
    }

    @Test
    void getLocationCreatesTheServiceLocationOnceAndFindsItAfterwards() throws Exception {
        PlaceSpecification serviceLocation = stored(new PlaceSpecification(), "serviceLocation");
        GeographicAddress address = stored(new GeographicAddress(), "1 Main St");
        // Before getLocation runs, no location is linked to the address, so the finder returns
        // null.
        assertNull(cm.findLocationForServiceAddress(address));

        // The test expects the location to be created and persisted, named after the address,
        // given the serviceLocation specification, and to hold the address as the child of a
        // PlaceRel.
        GeographicLocation location = cm.getLocation(address);
        assertEquals("1 Main St", location.getName());
        assertSame(serviceLocation, location.getSpecification());
        assertFalse(location.isTransient());
        PlaceRel rel = location.getChildPlaces().iterator().next();
        assertSame(address, rel.getChild());
        assertSame(location, cm.findLocationForServiceAddress(address));
        assertSame(location, cm.getLocation(address));
        // The second getLocation call returns the first location instead of creating another, so
        // exactly one location is in the store.
        assertEquals(1, PM.findAll(GeographicLocation.class).size());
    }

    @Test
    void aLocationOfAnUnnamedAddressIsNamedAfterItsCharacteristicsAndNeedsItsSpecification() throws Exception {
        GeographicAddress unnamed = withChar(new GeographicAddress(), "street", "Main St");
        // With no serviceLocation specification stored yet, creation fails with specRequired
        // instead of creating a location with no specification.
        assertFails("commonTechPack.specRequired", () -> cm.createGeoLocationForServiceAddress(unnamed));

        stored(new PlaceSpecification(), "serviceLocation");
        // The address has no name, so the location's name is built from its characteristic values,
        // each followed by a space: the single value Main St gives "Main St " with a trailing
        // space.
        assertEquals("Main St ", cm.createGeoLocationForServiceAddress(unnamed).getName());
    }

    @Test
    void addressesAreFoundBySpecificationNameAndPropertiesElseCreated() throws Exception {
        PlaceSpecification home = stored(new PlaceSpecification(), "homeAddress");
        PlaceSpecification office = stored(new PlaceSpecification(), "officeAddress");
        GeographicAddress oslo = stored(withChar(new GeographicAddress(), "city", "Oslo"), "1 Main St", home);
        stored(withChar(new GeographicAddress(), "city", "Bergen"), "2 Main St", home);
        // A location with the same name as an address is stored so that the name-only search below
        // shows that only addresses are returned.
        stored(new GeographicLocation(), "1 Main St");

        // The spec name homeAddress matches both stored addresses; the city=Oslo property narrows
        // the result to the Oslo one.
        assertEquals(List.of(oslo), cm.findAddress(withProperty(type(new GeographicAddressType(), null, "homeAddress"), "city", "Oslo")));
        assertEquals(List.of(oslo), cm.findAddress(type(new GeographicAddressType(), "1 Main St", null)));
        // A type with no name, no spec and no properties finds nothing, and the result is an empty
        // list, not null.
        assertTrue(cm.findAddress(new GeographicAddressType()).isEmpty());
        // An existing address is returned as found; the default specification officeAddress is not
        // applied to it.
        assertSame(oslo, cm.getAddress(type(new GeographicAddressType(), "1 Main St", "homeAddress"), "officeAddress"));

        // No address is named 3 Main St, so getAddress creates one: the name comes from the type,
        // the specification from the default argument because the type names none, and the city
        // property becomes a characteristic.
        GeographicAddress created = cm.getAddress(withProperty(type(new GeographicAddressType(), "3 Main St", null), "city", "Oslo"), "homeAddress");
        assertFalse(created.isTransient());
        assertEquals("3 Main St", created.getName());
        assertSame(home, created.getSpecification());
        assertEquals("Oslo", created.getCharacteristics().iterator().next().getValue());
        // When the type names its own specification, createAddress uses it in preference to the
        // default argument.
        assertSame(office, cm.createAddress(type(new GeographicAddressType(), "4 Main St", "officeAddress"), "homeAddress").getSpecification());
    }

    @Test
    void partiesAreFoundElseCreatedWithTheRoleAsked() throws Exception {
        PartySpecification person = stored(new PartySpecification(), "person");
        InvRoleSpecification subscriber = stored(new InvRoleSpecification(), "subscriber");
        PartyType ann = type(new PartyType(), "Ann", null);
        // findParty on a store with no parties returns an empty list.
        assertTrue(cm.findParty(ann).isEmpty());

        // The party is created and persisted with the person specification and one persisted role
        // of the default subscriber specification.
        Party party = cm.getParty(ann, "person", "subscriber");
        assertFalse(party.isTransient());
        assertSame(person, party.getSpecification());
        PartyRole role = party.getInvRoles().iterator().next();
        assertSame(subscriber, role.getSpecification());
        assertFalse(role.isTransient());
        assertEquals(List.of(party), cm.findParty(type(new PartyType(), "Ann", "person")));
        // A property the stored party lacks (tier=gold) excludes it, so the search comes back
        // empty.
        assertTrue(cm.findParty(withProperty(type(new PartyType(), "Ann", null), "tier", "gold")).isEmpty());
        // A second getParty call finds Ann instead of creating a duplicate.
        assertSame(party, cm.getParty(type(new PartyType(), "Ann", null), "person", "subscriber"));
    }

    @Test
    void aPartyKeepsTheRolesOfItsTypeAndTwoNamesakesAreAnError() throws Exception {
        stored(new PartySpecification(), "person");
        InvRoleSpecification owner = stored(new InvRoleSpecification(), "owner");
        stored(new InvRoleSpecification(), "subscriber");
        PartyType bob = type(new PartyType(), "Bob", null);
        // Bob's type lists an owner role, which should take the place of the default role passed
        // to createParty.
        RoleType role = new RoleType();
        role.setSpecification(SpecificationType.Factory.newInstance());
        role.getSpecification().setName("owner");
        bob.getRoleList().add(role);

        // The test expects one role, owner, so the type's roles replace the default role rather
        // than being added to it.
        Party party = cm.createParty(bob, "person", "subscriber");
        assertEquals(1, party.getInvRoles().size());
        assertSame(owner, party.getInvRoles().iterator().next().getSpecification());

        // createParty does no lookup first, so this makes a second Bob; getParty then finds two
        // parties by that name and fails with duplicateParty.
        cm.createParty(type(new PartyType(), "Bob", null), "person", "subscriber");
        assertFails("commonTechPack.duplicateParty", () -> cm.getParty(type(new PartyType(), "Bob", null), "person", "subscriber"));
    }

    @Test
    void createLiveEntityStoresEachKindAndLeavesTheBusinessInteractionCurrent() throws Exception {
        BusinessInteraction bi = stored(new BusinessInteraction(), "BI-1");
        // Makes BI-1 the current business interaction so the test can check that createLiveEntity
        // leaves it current afterwards.
        PersistenceHelper.makeBusinessInteractionManager().switchContext(bi, null);
        TelephoneNumber number = new TelephoneNumber();
        number.setId("5551234");

        // Each of these five entity kinds is persisted and returned as the same object.
        for (Persistent entity : List.of(number, new Party(), new GeographicAddress(), new LogicalDeviceAccount(), new PhysicalDevice())) {
            assertSame(entity, cm.createLiveEntity(entity));
            assertFalse(entity.isTransient());
        }
        // The telephone number keeps the id set before it was stored.
        assertEquals("5551234", PM.findAll(TelephoneNumber.class).get(0).getId());
        assertSame(bi, UserEnvironmentFactory.getBusinessInteraction());

        Service service = new Service();
        // A Service is not among the kinds createLiveEntity handles: the call returns null and the
        // service stays transient.
        assertNull(cm.createLiveEntity(service));
        assertTrue(service.isTransient());
    }

    @Test
    void makeCharValueNeedsAKnownCharacteristicSpecification() throws Exception {
        stored(new CharacteristicSpecification(), "color");
        Party party = new Party();

        // For a Party the value is a PartyCharacteristic carrying the given name and value; the
        // name must match a stored CharacteristicSpecification.
        CharValue value = cm.makeCharValue(party, "color", "red");
        assertTrue(value instanceof PartyCharacteristic);
        assertEquals("color", value.getName());
        assertEquals("red", value.getValue());
        // No characteristic specification named size is stored, so this fails with specRequired.
        assertFails("commonTechPack.specRequired", () -> cm.makeCharValue(party, "size", "L"));
    }

    @Test
    void findAndValidateSpecificationFindsByNameWithinTheClassGiven() throws Exception {
        PartySpecification person = stored(new PartySpecification(), "person");

        // Without a class argument the search covers every specification; with one, only that
        // class is searched, so a PartySpecification named person is not found as a
        // PlaceSpecification.
        assertSame(person, cm.findAndValidateSpecification("person"));
        assertSame(person, cm.findAndValidateSpecification(PartySpecification.class, "person"));
        assertFails("commonTechPack.SpecificationNotFound", () -> cm.findAndValidateSpecification(PlaceSpecification.class, "person"));
        assertFails("commonTechPack.SpecificationNotFound", () -> cm.findAndValidateSpecification("nobody"));
    }

    @Test
    void inventoryGroupsAreFoundByNameIgnoringCaseWithinTheirSpecification() throws Exception {
        InventoryGroupSpecification area = stored(new InventoryGroupSpecification(), "area");
        InventoryGroup north = stored(new InventoryGroup(), "North", area);
        stored(new InventoryGroup(), "North", stored(new InventoryGroupSpecification(), "region"));

        // The search ignores case and stays within the named specification: NORTH matches North
        // under area but not the namesake under region.
        assertEquals(List.of(north), cm.findInventoryGroup("NORTH", "area"));
        assertEquals(List.of(north), cm.findAndValidateInventoryGroup("north", "area"));
        // A successful find records no feedback error; a failed one returns an empty list and
        // records an error instead of throwing.
        assertFalse(FeedbackProviderImpl.hasErrors());
        assertTrue(cm.findAndValidateInventoryGroup("South", "area").isEmpty());
        assertTrue(FeedbackProviderImpl.hasErrors());
    }

    @Test
    void validateInventoryGroupNameRefusesNamesakes() throws Exception {
        InventoryGroupSpecification area = stored(new InventoryGroupSpecification(), "area");
        InventoryGroup north = stored(new InventoryGroup(), "North", area);
        InventoryGroup fresh = new InventoryGroup();
        fresh.setName("north");

        // A stored group does not clash with itself.
        cm.validateInventoryGroupName(north, "area");
        // The unsaved group named north clashes with the stored North, because names are compared
        // without regard to case.
        assertFails("commonTechPack.NotAValidInventoryGroup", () -> cm.validateInventoryGroupName(fresh, "area"));
        fresh.setName("South");
        cm.validateInventoryGroupName(fresh, "area");
        // Once a second group named NORTH exists in area, the first group itself fails, because
        // another group now shares its name.
        stored(new InventoryGroup(), "NORTH", area);
        assertFails("commonTechPack.NotAValidInventoryGroup", () -> cm.validateInventoryGroupName(north, "area"));
    }

    @Test
    void checkPartyServiceRelIsTrueOnlyForAPartyOfTheService() throws Exception {
        PartySpecification person = stored(new PartySpecification(), "person");
        Party ann = stored(new Party(), "Ann", person);
        Party bob = stored(new Party(), "Bob", person);
        Service service = stored(new Service(), "svc");
        ServiceConfigurationVersion version = new ServiceConfigurationVersion();
        version.setConfigurable(service);
        // No PartyServiceRel exists yet, so even Ann is not related to the service.
        assertFalse(cm.checkPartyServiceRel(version, ann));

        PartyServiceRel rel = new PartyServiceRel();
        rel.setService(service);
        rel.setParty(ann);
        PersistenceHelper.makeAttachmentManager().createRel(rel);
        // Only the party named on the relation passes; Bob is stored but not related.
        assertTrue(cm.checkPartyServiceRel(version, ann));
        assertFalse(cm.checkPartyServiceRel(version, bob));
        // A PartyType is also accepted and resolved by name and specification; Cy matches no
        // stored party and gives false rather than an error.
        assertTrue(cm.checkPartyServiceRel(version, type(new PartyType(), "Ann", "person")));
        assertFalse(cm.checkPartyServiceRel(version, type(new PartyType(), "Bob", "person")));
        assertFalse(cm.checkPartyServiceRel(version, type(new PartyType(), "Cy", "person")));
    }

    @Test
    void commitAndStartTransactionCommitsAndBeginsUnlessAnErrorIsRecorded() throws Exception {
        UserTransaction transaction = PM.getTransaction();
        // The transaction must already be active; the manager commits it and then begins a new
        // one.
        transaction.begin();

        cm.commitAndStartTransaction();
        // After a commit-and-begin the transaction is active again.
        assertEquals(Status.STATUS_ACTIVE, transaction.getStatus());

        LogFactory.getLog().validationError("test.error");
        // With a validation error recorded, the call fails with commitError and the transaction is
        // left active.
        assertFails("commonTechPack.commitError", cm::commitAndStartTransaction);
        assertEquals(Status.STATUS_ACTIVE, transaction.getStatus());
    }
}
