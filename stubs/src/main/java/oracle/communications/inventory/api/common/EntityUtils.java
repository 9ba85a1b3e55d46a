/* Stand-in for the inventory server's API (stubs/): fills an entity from its XML type. */
package oracle.communications.inventory.api.common;

import java.util.List;

import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicEntity;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.xmlbeans.EntityType;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.RoleType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;

public class EntityUtils {
    /**
     * Copies the type's name, specification (by name, among the entity's kind of specifications),
     * properties (as characteristics) and, for a party, roles onto the entity.
     */
    public static void populate(Persistent entity, EntityType type) {
        SpecManager specManager = PersistenceHelper.makeSpecManager();
        entity.setName(type.getName());
        if (type.getSpecification() != null) {
            Class<? extends Specification> kind = entity instanceof Party ? PartySpecification.class
                    : entity instanceof PhysicalDevice ? PhysicalDeviceSpecification.class : PlaceSpecification.class;
            entity.setSpecification(specManager.findSpecification(kind, type.getSpecification().getName()));
        }
        if (entity instanceof CharacteristicEntity)
            addCharacteristics((CharacteristicEntity<?>) entity, type.getPropertyList());
        if (type instanceof PartyType) {
            for (RoleType role : ((PartyType) type).getRoleList()) {
                PartyRole partyRole = new PartyRole();
                partyRole.setRoleEnabled((Party) entity);
                if (role.getSpecification() != null)
                    partyRole.setSpecification(specManager.findSpecification(InvRoleSpecification.class, role.getSpecification().getName()));
            }
        }
    }

    private static <C extends CharValue> void addCharacteristics(CharacteristicEntity<C> entity, List<PropertyType> properties) {
        for (PropertyType property : properties) {
            C c = entity.makeCharacteristicInstance();
            c.setName(property.getName());
            c.setValue(property.getValue());
            entity.getCharacteristics().add(c);
        }
    }
}
