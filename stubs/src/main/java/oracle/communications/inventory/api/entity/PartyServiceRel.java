/* Stand-in for the inventory server's API (stubs/): relates a party to a service. */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Involvement;

public class PartyServiceRel extends Involvement {
    private Service service;
    private Party party;
    private String fromEntityRoleKey;

    public Service getService() { return service; }

    public void setService(Service service) { this.service = service; }

    public Party getParty() { return party; }

    public void setParty(Party party) { this.party = party; }

    public String getFromEntityRoleKey() { return fromEntityRoleKey; }

    public void setFromEntityRoleKey(String fromEntityRoleKey) { this.fromEntityRoleKey = fromEntityRoleKey; }
}
