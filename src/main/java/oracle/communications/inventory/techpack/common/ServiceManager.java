package oracle.communications.inventory.techpack.common;

import java.util.List;

import oracle.communications.inventory.api.characteristic.container.CharacteristicData;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.xmlbeans.PartyType;

/**
 * <code>ServiceManager</code> provides some functionality related to service which is used by more than one tech pack.
 * Instances are obtained through <code>CommonHelper.makeServiceManager()</code>.
 */


public interface ServiceManager {

    /**
     * This method is used to find <code>List<ServiceConfigurationItem></code> with parent id.
     *
     * @param sCV                     service configuration version
     * @param parentId                parent id
     * @return List<ServiceConfigurationItem>
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<ServiceConfigurationItem> findServiceConfigItemByName(ServiceConfigurationVersion sCV, String parentId)
            throws ValidationException;


    /**
     * This method is used to add childConfigurationItem under the service.
     *
     * @param sCV            service configuration version entity
     * @param name           service configuration item name
     * @param typeSpecName   specification name
     * @return ServiceConfigurationItem   service
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public ServiceConfigurationItem addChildConfigItem(ServiceConfigurationVersion sCV, String name, String typeSpecName)
            throws ValidationException;

    /**
     * This method is used to add childConfigurationItem under the service Configurationitem.
     *
     * @param sCV            service configuration version entity
     * @param parentCI       service configuration item parent object
     * @param name           service configuration item name
     * @return ServiceConfigurationItem  service
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public ServiceConfigurationItem addChildConfigItem(ServiceConfigurationVersion sCV, ServiceConfigurationItem parentCI, String name)
            throws ValidationException;

    /**
     * This method is used to relate party with service configuration version
     * if party not exist then it will create new party
     * @param sCV  service configuration version entity
     * @param partyType partyXmlType object contains information about party
     * @param conflictStrategy conflict strategy used when creating the party
     * @param partyRole party role string
     * @return Party object
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */

    public Party relateServiceToParty(ServiceConfigurationVersion sCV, PartyType partyType, String conflictStrategy, String partyRole)
            throws ValidationException;

    /**
     * This method is used to relate party with service configuration version
     * if party not exist then it will create new party
     * @param sCV  service configuration version entity
     * @param party    party object contains information about party
     * @param partyRole party role string
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public void relateServiceToParty(ServiceConfigurationVersion sCV, Party party, String partyRole)
            throws ValidationException;


    /**
     * Gets all service configuration items that are assigned to any of the service configuration items.
     *
     * @param sCV        service configuration version entity
     * @param assignment the assignment to look up
     * @return List<ServiceConfigurationItem> items for the given <code>Assignment</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException if location found from the path string is empty or invalid <code>ServiceConfigurationItem</code>
     *                                                                          or multiple <code>ServiceConfigurationItem</code>s are found with the same name
     */
    public List<ServiceConfigurationItem> getServiceConfigurationItems(ServiceConfigurationVersion sCV,Assignment assignment)
            throws ValidationException;

    /**
     * Gets all <code>ServiceConfigurationItem</code> that are assigned to the given <code>ServiceConfigurationVersion</code>
     * and referenced by the given <code>ConfigurationReference</code>.
     *
     * @param sCV                    <code>ServiceConfigurationVersion</code> of service
     * @param referenceName          the <code>ConfigurationReference</code>
     * @return List<ServiceConfigurationItem> items for the given <code>ConfigurationReference</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException if <code>ConfigurationReference</code> parameter is wrong or reference doesn't exist,
     *                                                                          or if <code>ConfigurationReference</code>s point to the same <code>ServiceConfigurationVersion</code>
     */
    public List<ServiceConfigurationItem> getServiceConfigurationItems(ServiceConfigurationVersion sCV, ConfigurationReference referenceName)
            throws ValidationException;

    /**
     * Finds all service configuration items that are below any one of the service configuration items passed in.
     *
     * @param serviceConfigItems list of Service Configuration Items to begin the search with
     * @return List of all the service configuration items of type <code>ServiceConfigurationItem</code> below the specified item list.
     *         Is never null but can be empty.
     */
    public List<ServiceConfigurationItem> getAllChildServiceConfigurationItems(List<ServiceConfigurationItem> serviceConfigItems)
            throws ValidationException;

    /**
     * Finds all service configuration items that are below any one of the service configuration items passed in with
     * a name that matches the name provided.
     *
     * @param serviceConfigItem Service Configuration Item to begin the search from
     * @param name              the name which must be matched
     * @return List of all the service configuration items of type <code>ServiceConfigurationItem</code> below the specified item
     *         that match the name provided.
     *         Is never null but can be empty.
     * @throws oracle.communications.inventory.api.exception.ValidationException if any of the attributes are empty or wrong
     */
    public List<ServiceConfigurationItem> getAllChildServiceConfigurationItemsMatching(ServiceConfigurationItem serviceConfigItem, String name)
            throws ValidationException;

    public ServiceConfigurationVersion updateServiceConfigurationVersion(ServiceConfigurationVersion version) throws ValidationException;

    /**
     * This method is used to check whether service configuration item is assigned or not to other items
     * @param version service configuration version entity
     * @param fromAssignmentItemName from assignment item name
     * @return return true if service configuration item is assigned to the assignment item name
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public boolean checkItemAssignedReferenced(ServiceConfigurationVersion version, String fromAssignmentItemName)
            throws ValidationException;

    /**
     * This method is used to checks whether a serviceConfigurationItem is assigned
     * @param version service configuration version entity
     * @param item service configuration item
     * @return return true if service configuration items are assigned to each other
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public boolean checkItemAssignedReferenced(ServiceConfigurationVersion version, ServiceConfigurationItem item)
            throws ValidationException;


    /**
     * This method is used to get service configuration version
     * for the given service configurationVerion name
     * @param service the service
     * @param serviceConfigVersionName service cofiguration version name
     * @return InventoryConfigurationVersion
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public InventoryConfigurationVersion getServiceConfigurationVersion(Service service, String serviceConfigVersionName)
            throws ValidationException;


    Service findServiceProfileByName(String name) throws ValidationException;

    /**
     * Gets all Service Profiles based on characteristics and name
     *
     * @param serviceCharacteristics reservedCharacteristics characteristics data
     * @param name                  the service profile name
     * @return list of <code>Service</code> (service profiles)
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<Service> findServiceProfileByChar(CharacteristicData[] serviceCharacteristics, String name) throws ValidationException;


    /**
     * This method is used to find latest state of service configuration version entity
     * @param service service entity
     * @param state business interaction state
     * @return InventoryConfigurationVersion
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    InventoryConfigurationVersion getLatestServiceConfigurationVersionForState(Service service, BusinessInteractionState state)
            throws ValidationException;

    /**
     * This method is used to get the service by name an its asscoicated spec
     * @param name - the service name
     * @param spec - the specification name
     * @return Service - the <code>Service</code>
     * @throws ValidationException
     */
    public Service getService(String name,String spec) throws ValidationException;

}
