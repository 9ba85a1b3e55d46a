/* Stand-in for the inventory server's API (stubs/): makes and stores relations between entities. */
package oracle.communications.inventory.api.common;

import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.PersistenceHelper;

public class AttachmentManager {
    public <T extends Involvement> T makeRel(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    /** Stores the relation; a party relation shows among its service's parties. */
    public void createRel(Involvement rel) {
        PersistenceHelper.makePersistenceManager().persist(rel);
        if (rel instanceof PartyServiceRel)
            ((PartyServiceRel) rel).getService().getParty().add((PartyServiceRel) rel);
    }
}
