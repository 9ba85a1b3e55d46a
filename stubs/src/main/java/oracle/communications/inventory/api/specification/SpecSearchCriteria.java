/* Stand-in for the inventory server's API (stubs/): a search for specifications. */
package oracle.communications.inventory.api.specification;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.SearchCriteria;

public class SpecSearchCriteria extends SearchCriteria {
    Class<? extends Specification> specClass = Specification.class;

    public void setSpecClass(Class<? extends Specification> specClass) { this.specClass = specClass; }
}
