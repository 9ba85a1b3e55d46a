/*
 * Static helpers shared by the test classes: a single persistence manager, a reset that clears it
 * together with the feedback errors and the current business interaction, an assertion on
 * validation message keys, and builders that name, specify and persist entities or fill XML-bean
 * types and characteristics.
 */
package oracle.communications.inventory.techpack.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.function.Executable;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicEntity;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.xmlbeans.EntityType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;

/** Puts data into the stand-in, and starts each test clean. */
final class Data {
    /**
     * Static, so every test class works against the same manager; reset must run before each test
     * to empty it.
     */
    static final PersistenceManager PM = PersistenceHelper.makePersistenceManager();

    static void reset() {
        PM.clear();
        FeedbackProviderImpl.clear();
        UserEnvironmentFactory.setBusinessInteraction(null);
    }

    /** The call fails with a ValidationException of that message key. */
    static void assertFails(String key, Executable call) {
        // assertThrows returns the thrown exception, and its message is compared with the key, so
        // tests match on message keys rather than on display text.
        assertEquals(key, assertThrows(ValidationException.class, call).getMessage());
    }

    static <E extends Persistent> E stored(E entity, String name) {
        entity.setName(name);
        // Callers keep the value returned by persist as the stored entity.
        return PM.persist(entity);
    }

    static <E extends Persistent> E stored(E entity, String name, Specification spec) {
        // The specification is set before naming and persisting, so the entity is stored with it
        // already attached.
        entity.setSpecification(spec);
        return stored(entity, name);
    }

    static <E extends CharacteristicEntity<C>, C extends CharValue> E withChar(E entity, String name, String value) {
        // The characteristic comes from the entity's own makeCharacteristicInstance, so its class
        // matches the entity. The entity is returned without being persisted, so callers pass it
        // on to stored when it must be in the store.
        C c = entity.makeCharacteristicInstance();
        c.setName(name);
        c.setValue(value);
        entity.getCharacteristics().add(c);
        return entity;
    }

    static <T extends EntityType> T type(T type, String name, String specName) {
        type.setName(name);
        // A null specName leaves the type with no specification element, which makes the managers
        // fall back to their default specification argument.
        if (specName != null) {
            type.setSpecification(SpecificationType.Factory.newInstance());
            type.getSpecification().setName(specName);
        }
        return type;
    }

    static <T extends EntityType> T withProperty(T type, String name, String value) {
        PropertyType p = new PropertyType();
        p.setName(name);
        p.setValue(value);
        // Each call appends another property, so repeated calls build up several properties on one
        // type.
        type.getPropertyList().add(p);
        return type;
    }
}
