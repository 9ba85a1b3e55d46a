/* Stand-in for the inventory server's API (stubs/): finds specifications. */
package oracle.communications.inventory.api.specification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.PersistenceHelper;

public class SpecManager {
    /** The first specification of that class with that name, or null. */
    public Specification findSpecification(Class<? extends Specification> cls, String name) {
        Collection<? extends Specification> specs = PersistenceHelper.makeFinder().findByName(cls, name);
        return specs.isEmpty() ? null : specs.iterator().next();
    }

    public SpecSearchCriteria makeSpecSearchCriteria() { return new SpecSearchCriteria(); }

    public List<Specification> findSpecifications(SpecSearchCriteria criteria) {
        return new ArrayList<Specification>(criteria.find(criteria.specClass));
    }
}
