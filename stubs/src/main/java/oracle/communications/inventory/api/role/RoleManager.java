/* Stand-in for the inventory server's API (stubs/): makes roles. */
package oracle.communications.inventory.api.role;

import oracle.communications.inventory.api.entity.PartyRole;

public class RoleManager {
    public PartyRole makePartyRole() throws InstantiationException, IllegalAccessException {
        return new PartyRole();
    }
}
