/* Stand-in for the inventory server's API (stubs/): a place, related to its parent and child places. */
package oracle.communications.inventory.api.entity;

import java.util.HashSet;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharacteristicEntity;

public class GeographicPlace extends CharacteristicEntity<PlaceCharacteristic> {
    private final Set<PlaceRel> parentPlaces = new HashSet<PlaceRel>();
    private Set<PlaceRel> childPlaces = new HashSet<PlaceRel>();

    public PlaceCharacteristic makeCharacteristicInstance() { return new PlaceCharacteristic(); }

    public Set<PlaceRel> getParentPlaces() { return parentPlaces; }

    public Set<PlaceRel> getChildPlaces() { return childPlaces; }

    public void setChildPlaces(Set<PlaceRel> childPlaces) { this.childPlaces = childPlaces; }
}
