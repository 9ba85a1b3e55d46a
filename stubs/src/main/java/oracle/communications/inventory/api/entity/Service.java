/* Stand-in for the inventory server's API (stubs/): a service, related to its parties. */
package oracle.communications.inventory.api.entity;

import java.util.HashSet;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharacteristicEntity;

public class Service extends CharacteristicEntity<ServiceCharacteristic> {
    private String externalObjectId;
    private final Set<PartyServiceRel> party = new HashSet<PartyServiceRel>();

    public ServiceCharacteristic makeCharacteristicInstance() { return new ServiceCharacteristic(); }

    public String getExternalObjectId() { return externalObjectId; }

    public void setExternalObjectId(String externalObjectId) { this.externalObjectId = externalObjectId; }

    public Set<PartyServiceRel> getParty() { return party; }
}
