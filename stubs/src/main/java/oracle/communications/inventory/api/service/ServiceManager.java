/* Stand-in for the inventory server's API (stubs/): finds services. */
package oracle.communications.inventory.api.service;

import java.util.List;

import oracle.communications.inventory.api.entity.Service;

public class ServiceManager {
    public ServiceSearchCriteria makeServiceSearchCriteria() { return new ServiceSearchCriteria(); }

    public List<Service> findServices(ServiceSearchCriteria criteria) { return criteria.find(Service.class); }
}
