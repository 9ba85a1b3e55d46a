/* Stand-in for the inventory server's API (stubs/): the conditions that every search criteria takes. */
package oracle.communications.platform.persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicEntity;

public class SearchCriteria {
    private CriteriaItem name;
    private final List<CriteriaItem> characteristics = new ArrayList<CriteriaItem>();
    private List<? extends Specification> specifications;

    public CriteriaItem makeCriteriaItem() { return new CriteriaItem(); }

    public void setName(CriteriaItem name) { this.name = name; }

    public void addCharacteristicData(List<CriteriaItem> items) { characteristics.addAll(items); }

    protected void setSpecifications(Specification... specs) { specifications = Arrays.asList(specs); }

    /** Whether the entity meets every condition set. */
    protected boolean matches(Persistent entity) {
        if (name != null && !name.matches(entity.getName()))
            return false;
        if (specifications != null && !specifications.contains(entity.getSpecification()))
            return false;
        for (CriteriaItem item : characteristics)
            if (!hasCharacteristic(entity, item))
                return false;
        return true;
    }

    private static boolean hasCharacteristic(Persistent entity, CriteriaItem item) {
        if (entity instanceof CharacteristicEntity)
            for (CharValue c : ((CharacteristicEntity<?>) entity).getCharacteristics())
                if (c.getName().equals(item.getName()) && item.matches(c.getValue()))
                    return true;
        return false;
    }

    /** The stored entities of that class that meet every condition. */
    public <T extends Persistent> List<T> find(Class<T> cls) {
        List<T> result = new ArrayList<T>();
        for (T entity : PersistenceManager.INSTANCE.findAll(cls))
            if (matches(entity))
                result.add(entity);
        return result;
    }
}
