/* Stand-in for the inventory server's API (stubs/): a search for services. */
package oracle.communications.inventory.api.service;

import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.SearchCriteria;

public class ServiceSearchCriteria extends SearchCriteria {
    private CriteriaItem id;
    private CriteriaItem externalObjectId;

    public void setId(CriteriaItem id) { this.id = id; }

    public void setExternalObjectId(CriteriaItem externalObjectId) { this.externalObjectId = externalObjectId; }

    @Override
    protected boolean matches(Persistent entity) {
        return super.matches(entity) && (id == null || id.matches(entity.getId()))
                && (externalObjectId == null || externalObjectId.matches(((Service) entity).getExternalObjectId()));
    }
}
