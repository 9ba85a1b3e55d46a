/* Stand-in for the inventory server's API (stubs/): makes, stores and finds places. */
package oracle.communications.inventory.api.place;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.platform.persistence.PersistenceHelper;

public class PlaceManager {
    public <T extends GeographicPlace> T makeGeographicPlace(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    public PlaceRel makePlaceRel() { return new PlaceRel(); }

    /** Stores the places; each child place sees its relation among its parent places. */
    public List<GeographicPlace> createGeographicPlace(List<GeographicPlace> places) {
        for (GeographicPlace place : places) {
            PersistenceHelper.makePersistenceManager().persist(place);
            for (PlaceRel rel : place.getChildPlaces())
                rel.getChild().getParentPlaces().add(rel);
        }
        return places;
    }

    public PlaceSearchCriteria makePlaceSearchCriteria() { return new PlaceSearchCriteria(); }

    public List<GeographicPlace> findGeographicPlaces(PlaceSearchCriteria criteria, Class<? extends GeographicPlace> cls) {
        return new ArrayList<GeographicPlace>(criteria.find(cls));
    }

    /** The stored relations of the place to entities of that class. */
    public List<Involvement> getInvolvementsForPlace(Class<?> cls, GeographicPlace place) {
        List<Involvement> result = new ArrayList<Involvement>();
        for (PlaceInventoryGroupRel rel : PersistenceHelper.makePersistenceManager().findAll(PlaceInventoryGroupRel.class))
            if (rel.getPlace() == place && cls.isInstance(rel.getInventoryGroup()))
                result.add(rel);
        return result;
    }
}
