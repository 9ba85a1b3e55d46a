/*
 * Exercises the service manager across configuration items, party relations, assignment and
 * reference checks, configuration versions, service profiles and service lookup. Before each test,
 * reset empties the shared store and feedback, then stores a service named svc with one
 * configuration version; most tests build items in that version. The helpers item and spec build
 * the same trees the manager walks: version item lists, parent-child item lists and specification
 * relations. Results are checked by identity and list order, and validation failures by message
 * key.
 */
package oracle.communications.inventory.techpack.common;

import static oracle.communications.inventory.techpack.common.Data.assertFails;
import static oracle.communications.inventory.techpack.common.Data.stored;
import static oracle.communications.inventory.techpack.common.Data.type;
import static oracle.communications.inventory.techpack.common.Data.withChar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import oracle.communications.inventory.api.characteristic.container.CharacteristicData;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.SpecificationRel;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.techpack.common.impl.CommonHelper;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.RoleType;
import oracle.communications.inventory.xmlbeans.SpecificationType;

class ServiceManagerTest {
    private final ServiceManager sm = CommonHelper.makeServiceManager();
    /**
     * Rebuilt in reset for every test, so changes one test makes to the service or version do not
     * carry into the next.
     */
    private Service service;
    private ServiceConfigurationVersion version;

    @BeforeEach
    void reset() {
        Data.reset();
        service = stored(new Service(), "svc");
        version = version(service);
    }

    /**
     * Ties a new, unnamed version to the service and persists it; calling it again for the same
     * service gives that service another version.
     */
    private static ServiceConfigurationVersion version(Service service) {
        ServiceConfigurationVersion version = new ServiceConfigurationVersion();
        version.setConfigurable(service);
        return stored(version, null);
    }

    /**
     * The item is added to the version's item list and, when a parent is given, to the parent's
     * child list before being stored; the finders walk both lists, so an item missing from either
     * may not be found.
     */
    private static ServiceConfigurationItem item(ServiceConfigurationVersion version, ServiceConfigurationItem parent, String name) {
        ServiceConfigurationItem item = new ServiceConfigurationItem();
        item.setConfiguration(version);
        version.getConfigItems().add(item);
        if (parent != null)
            parent.getChildConfigItems().add(item);
        return stored(item, name);
    }

    /**
     * Each child specification is attached through a SpecificationRel; these relations set which
     * specifications a parent item may take children of.
     */
    private static InventoryConfigurationSpec spec(String name, InventoryConfigurationSpec... children) {
        InventoryConfigurationSpec spec = stored(new InventoryConfigurationSpec(), name);
        for (InventoryConfigurationSpec child : children) {
            SpecificationRel rel = new SpecificationRel();
            rel.setChild(child);
            spec.getRelatedSpecs().add(rel);
        }
        return spec;
    }

    @Test
    void configItemsAreFoundByNameChildrenIncluded() throws Exception {
        ServiceConfigurationItem cpe = item(version, null, "cpe");
        ServiceConfigurationItem port = item(version, cpe, "port");
        // port2 sits under card, two levels below cpe; the search finds both ports in creation
        // order, nested items included.
        ServiceConfigurationItem port2 = item(version, item(version, cpe, "card"), "port");

        assertEquals(List.of(port, port2), sm.findServiceConfigItemByName(version, "port"));
        // No item is named line, so the result is an empty list.
        assertTrue(sm.findServiceConfigItemByName(version, "line").isEmpty());
    }

    @Test
    void aChildItemIsAddedOnlyOfASpecificationTheParentRelates() throws Exception {
        InventoryConfigurationSpec portSpec = spec("portSpec");
        InventoryConfigurationSpec lineSpec = spec("lineSpec");
        spec("voiceSpec");
        ServiceConfigurationItem cpe = item(version, null, "cpe");
        // cpeSpec relates portSpec and lineSpec but not voiceSpec, although voiceSpec is stored.
        cpe.setSpecification(spec("cpeSpec", portSpec, lineSpec));

        // The child takes its specification and its name from the specification name and is
        // appended to cpe's children, where the name search finds it.
        ServiceConfigurationItem port = sm.addChildConfigItem(version, cpe, "portSpec");
        assertSame(portSpec, port.getSpecification());
        assertEquals("portSpec", port.getName());
        assertEquals(List.of(port), cpe.getChildConfigItems());
        assertEquals(List.of(port), sm.findServiceConfigItemByName(version, "portSpec"));
        // The overload taking a parent name finds cpe by name; with card, which matches no item,
        // it returns null.
        assertSame(lineSpec, sm.addChildConfigItem(version, "cpe", "lineSpec").getSpecification());
        assertNull(sm.addChildConfigItem(version, "card", "lineSpec"));
        // voiceSpec is not related to cpeSpec, so the add fails with specRequired.
        assertFails("commonTechPack.specRequired", () -> sm.addChildConfigItem(version, cpe, "voiceSpec"));
        // Only the port and line children exist, so the failed add left no child behind.
        assertEquals(2, cpe.getChildConfigItems().size());
    }

    @Test
    void aServiceIsRelatedToItsPartyWithTheRoleOfThePartyTypeElseTheOneNamed() throws Exception {
        stored(new PartySpecification(), "person");
        stored(new InvRoleSpecification(), "subscriber");
        stored(new InvRoleSpecification(), "owner");

        // Ann is created with the default subscriber role, and the service is related to her.
        Party ann = sm.relateServiceToParty(version, type(new PartyType(), "Ann", null), "person", "subscriber");
        PartyServiceRel rel = service.getParty().iterator().next();
        assertSame(ann, rel.getParty());
        PartyRole subscriber = ann.getInvRoles().iterator().next();
        assertEquals("subscriber", subscriber.getSpecification().getName());
        // The relation's from-role key is the oid of Ann's subscriber role.
        assertEquals(subscriber.getOid(), rel.getFromEntityRoleKey());

        // Bob's type names an owner role, which should be used instead of the default subscriber.
        PartyType bobType = type(new PartyType(), "Bob", null);
        RoleType ownerType = new RoleType();
        ownerType.setSpecification(SpecificationType.Factory.newInstance());
        ownerType.getSpecification().setName("owner");
        bobType.getRoleList().add(ownerType);
        ServiceConfigurationVersion other = version(stored(new Service(), "svc2"));
        Party bob = sm.relateServiceToParty(other, bobType, "person", "subscriber");
        PartyRole owner = bob.getInvRoles().iterator().next();
        assertEquals("owner", owner.getSpecification().getName());
        assertEquals(owner.getOid(), ((Service) other.getConfigurable()).getParty().iterator().next().getFromEntityRoleKey());

        // svc is already related to Ann; the test expects her relation to remain the service's
        // only one after this call with Bob.
        sm.relateServiceToParty(version, bob, "owner");
        assertEquals(1, service.getParty().size());
        assertSame(ann, service.getParty().iterator().next().getParty());
    }

    @Test
    void configItemsAreFoundByTheirAssignmentOrReference() throws Exception {
        Assignment assignment = stored(new Assignment(), null);
        ConfigurationReference reference = stored(new ConfigurationReference(), null);
        ServiceConfigurationItem assigned = item(version, null, "tn");
        assigned.setAssignment(assignment);
        ServiceConfigurationItem referenced = item(version, null, "device");
        referenced.setReference(reference);
        // A second version of the same service holds an item sharing the same assignment; it shows
        // how the version argument limits the search.
        ServiceConfigurationItem elsewhere = item(version(service), null, "tn");
        elsewhere.setAssignment(assignment);
        item(version, null, "empty");

        // With a version only that version's items count; with null, items of every version are
        // returned.
        assertEquals(List.of(assigned), sm.getServiceConfigurationItems(version, assignment));
        assertEquals(List.of(assigned, elsewhere), sm.getServiceConfigurationItems(null, assignment));
        assertEquals(List.of(referenced), sm.getServiceConfigurationItems(version, reference));
        // A stored assignment used by no item gives an empty list.
        assertTrue(sm.getServiceConfigurationItems(version, stored(new Assignment(), null)).isEmpty());
    }

    @Test
    void allChildItemsOfASubtreeAreFoundAndMatchedByName() throws Exception {
        ServiceConfigurationItem root = item(version, null, "cpe");
        ServiceConfigurationItem a = item(version, root, "card");
        ServiceConfigurationItem b = item(version, root, "shelf");
        ServiceConfigurationItem port1 = item(version, a, "port");
        ServiceConfigurationItem port2 = item(version, b, "port");
        ServiceConfigurationItem fan = item(version, b, "fan");

        // Root's descendants come back level by level, root itself excluded: card and shelf first,
        // then port under card, then port and fan under shelf.
        assertEquals(List.of(a, b, port1, port2, fan), sm.getAllChildServiceConfigurationItems(List.of(root)));
        assertEquals(List.of(port1, port2), sm.getAllChildServiceConfigurationItemsMatching(root, "port"));
        // A leaf has no children, so asking below it returns an empty list even though the leaf
        // itself is named port.
        assertTrue(sm.getAllChildServiceConfigurationItemsMatching(port1, "port").isEmpty());
    }

    @Test
    void updateServiceConfigurationVersionStoresTheVersionUnlessAnErrorIsRecorded() throws Exception {
        ServiceConfigurationVersion fresh = new ServiceConfigurationVersion();
        ServiceConfigurationItem item = new ServiceConfigurationItem();
        fresh.getConfigItems().add(item);

        // The version was never stored; after the call it and its item are persisted, and the same
        // version object is returned.
        assertSame(fresh, sm.updateServiceConfigurationVersion(fresh));
        assertFalse(fresh.isTransient());
        assertFalse(item.isTransient());
        LogFactory.getLog().validationError("test.error");
        // With a validation error recorded, the update fails with processError.
        assertFails("commonTechPack.processError", () -> sm.updateServiceConfigurationVersion(version));
    }

    @Test
    void anItemIsAssignedOrReferencedWhenItOrItsDependentChildIs() throws Exception {
        Assignment assignment = stored(new Assignment(), null);
        ConfigurationReference reference = stored(new ConfigurationReference(), null);
        ServiceConfigurationItem tn = item(version, null, "tn");
        tn.setAssignment(assignment);
        ServiceConfigurationItem device = item(version, null, "device");
        device.setReference(reference);
        ServiceConfigurationItem product = item(version, null, "product");
        // product has no assignment of its own; its dependent child tn carries one.
        product.setDepChildConfigItem(tn);

        for (AssignmentState state : AssignmentState.values()) {
            assignment.setAdminState(state);
            // Every assignment state except UNASSIGNED counts as assigned, both for tn directly
            // and for product, found by name, through its dependent child.
            boolean expected = state != AssignmentState.UNASSIGNED;
            assertEquals(expected, sm.checkItemAssignedReferenced(version, tn));
            assertEquals(expected, sm.checkItemAssignedReferenced(version, "product"));
        }
        for (ConfigurationReferenceState state : ConfigurationReferenceState.values()) {
            reference.setAdminState(state);
            // Every reference state except UNREFERENCED counts as referenced.
            assertEquals(state != ConfigurationReferenceState.UNREFERENCED, sm.checkItemAssignedReferenced(version, device));
        }
        // An item with neither an assignment nor a reference gives false, and so does a name
        // matching no item.
        assertFalse(sm.checkItemAssignedReferenced(version, item(version, null, "empty")));
        assertFalse(sm.checkItemAssignedReferenced(version, "unknown"));
    }

    @Test
    void theServiceConfigurationVersionIsTheInProgressOneElseANewOne() throws Exception {
        InventoryConfigurationSpec broadband = spec("broadbandConfig");
        Service fresh = stored(new Service(), "fresh");
        // With no version in progress and no specification name to create one, the result is null.
        assertNull(sm.getServiceConfigurationVersion(fresh, null));

        InventoryConfigurationVersion first = sm.getServiceConfigurationVersion(fresh, "broadbandConfig");
        assertSame(broadband, first.getSpecification());
        assertSame(fresh, first.getConfigurable());
        // While the first version is in progress, asking again returns it instead of creating
        // another.
        assertSame(first, sm.getServiceConfigurationVersion(fresh, "broadbandConfig"));
        assertSame(first, sm.getLatestServiceConfigurationVersionForState(fresh, BusinessInteractionState.IN_PROGRESS));
        assertNull(sm.getLatestServiceConfigurationVersionForState(fresh, BusinessInteractionState.COMPLETED));

        first.setState(BusinessInteractionState.COMPLETED);
        // The first version is completed, so a new one is created; the test expects it to carry
        // broadbandConfig although no specification name was passed.
        InventoryConfigurationVersion second = sm.getServiceConfigurationVersion(fresh, null);
        assertNotSame(first, second);
        assertSame(broadband, second.getSpecification());
        assertSame(second, sm.getLatestServiceConfigurationVersionForState(fresh, BusinessInteractionState.IN_PROGRESS));
        // The latest version in each state is returned: the new one for IN_PROGRESS, the completed
        // first one for COMPLETED.
        assertSame(first, sm.getLatestServiceConfigurationVersionForState(fresh, BusinessInteractionState.COMPLETED));
    }

    @Test
    void serviceProfilesAreFoundByNameOrByAllTheirCharacteristics() throws Exception {
        Service gold = stored(withChar(withChar(new Service(), "speed", "100"), "tier", "gold"), "gold");
        Service silver = stored(withChar(withChar(new Service(), "speed", "100"), "tier", "silver"), "silver");
        // A second service named silver, with no characteristics, makes the silver name ambiguous
        // but matches no characteristic search.
        stored(new Service(), "silver");

        assertSame(gold, sm.findServiceProfileByName("gold"));
        assertNull(sm.findServiceProfileByName("bronze"));
        // Two services share the name silver, so the name search fails with
        // duplicateServiceProfile instead of picking one.
        assertFails("commonTechPack.duplicateServiceProfile", () -> sm.findServiceProfileByName("silver"));
        assertEquals(List.of(gold, silver), sm.findServiceProfileByChar(new CharacteristicData[] { new CharacteristicData("speed", "100") }, null));
        // Every given characteristic must match: speed=100 alone matches gold and silver, and
        // adding tier=silver leaves silver.
        assertEquals(List.of(silver), sm.findServiceProfileByChar(new CharacteristicData[] {
                new CharacteristicData("speed", "100"), new CharacteristicData("tier", "silver") }, null));
    }

    @Test
    void aServiceIsGotByIdElseByAUniqueExternalObjectId() throws Exception {
        Service one = stored(new Service(), "one");
        one.setId("SVC-1");
        one.setExternalObjectId("ORDER-1");
        Service two = stored(new Service(), "two");
        two.setExternalObjectId("ORDER-2");
        stored(new Service(), "three").setExternalObjectId("ORDER-2");

        assertSame(one, sm.getService("SVC-1", null));
        // With no id, the external object id is used instead.
        assertSame(one, sm.getService(null, "ORDER-1"));
        assertNull(sm.getService(null, null));
        // When an id is given and matches nothing, the result is null even though ORDER-1 would
        // find a service, and no error is recorded.
        assertNull(sm.getService("SVC-9", "ORDER-1"));
        assertFalse(FeedbackProviderImpl.hasErrors());
        // ORDER-2 is held by two services, so no service is returned and an error is recorded.
        assertNull(sm.getService(null, "ORDER-2"));
        assertTrue(FeedbackProviderImpl.hasErrors());
    }
}
