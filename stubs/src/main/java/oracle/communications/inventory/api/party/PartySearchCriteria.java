/* Stand-in for the inventory server's API (stubs/): a search for parties. */
package oracle.communications.inventory.api.party;

import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.platform.persistence.SearchCriteria;

public class PartySearchCriteria extends SearchCriteria {
    public void setPartySpecification(PartySpecification spec) { setSpecifications(spec); }
}
