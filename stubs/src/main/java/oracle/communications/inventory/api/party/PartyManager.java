/* Stand-in for the inventory server's API (stubs/): makes, stores and finds parties. */
package oracle.communications.inventory.api.party;

import java.util.List;

import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;

public class PartyManager {
    public Party makeParty() { return new Party(); }

    /** Stores the parties and their roles. */
    public List<Party> createParties(List<Party> parties) {
        PersistenceManager pm = PersistenceHelper.makePersistenceManager();
        for (Party party : parties) {
            pm.persist(party);
            for (PartyRole role : party.getInvRoles())
                pm.persist(role);
        }
        return parties;
    }

    public PartySearchCriteria makePartySearchCriteria() { return new PartySearchCriteria(); }

    public List<Party> findParty(PartySearchCriteria criteria) { return criteria.find(Party.class); }
}
