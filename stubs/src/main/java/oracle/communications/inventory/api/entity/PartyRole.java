/* Stand-in for the inventory server's API (stubs/): a role that a party plays. */
package oracle.communications.inventory.api.entity;

public class PartyRole extends InventoryRole {
    /** Gives the role to the party. */
    public void setRoleEnabled(Party party) {
        party.getInvRoles().add(this);
    }
}
