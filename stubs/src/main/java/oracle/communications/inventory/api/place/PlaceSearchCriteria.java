/* Stand-in for the inventory server's API (stubs/): a search for places. */
package oracle.communications.inventory.api.place;

import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.platform.persistence.SearchCriteria;

public class PlaceSearchCriteria extends SearchCriteria {
    public void setPlaceSpecs(PlaceSpecification[] specs) { setSpecifications(specs); }
}
