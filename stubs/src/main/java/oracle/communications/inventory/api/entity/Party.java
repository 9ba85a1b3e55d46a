/* Stand-in for the inventory server's API (stubs/): a party, with its roles. */
package oracle.communications.inventory.api.entity;

import java.util.HashSet;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharacteristicEntity;

public class Party extends CharacteristicEntity<PartyCharacteristic> {
    private final Set<PartyRole> invRoles = new HashSet<PartyRole>();

    public PartyCharacteristic makeCharacteristicInstance() { return new PartyCharacteristic(); }

    public Set<PartyRole> getInvRoles() { return invRoles; }
}
