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
     * This method is used to find <code>List<ServiceConfigurationItem></code> with the given item name.
     *
     * @param sCV                     service configuration version
     * @param itemName                service configuration item name
     * @return List<ServiceConfigurationItem>
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<ServiceConfigurationItem> findServiceConfigItemByName(ServiceConfigurationVersion sCV, String itemName)
            throws ValidationException;


    /**
     * This method is used to add childConfigurationItem under the service.
     *
     * @param sCV            service configuration version entity
     * @param parentItemName parent service configuration item name
     * @param typeSpecName   specification name
     * @return ServiceConfigurationItem   service
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public ServiceConfigurationItem addChildConfigItem(ServiceConfigurationVersion sCV, String parentItemName, String typeSpecName)
            throws ValidationException;

    /**
     * This method is used to add childConfigurationItem under the service Configurationitem.
     *
     * @param sCV            service configuration version entity
     * @param parentCI       service configuration item parent object
     * @param childSpecName  specification name of the child service configuration item
     * @return ServiceConfigurationItem  service
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public ServiceConfigurationItem addChildConfigItem(ServiceConfigurationVersion sCV, ServiceConfigurationItem parentCI, String childSpecName)
            throws ValidationException;

    /**
     * This method is used to relate party with service configuration version
     * if party not exist then it will create new party
     * @param sCV  service configuration version entity
     * @param partyType partyXmlType object contains information about party
     * @param partySpecName specification name used when creating the party
     * @param roleSpecName party role specification name
     * @return Party object
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */

    public Party relateServiceToParty(ServiceConfigurationVersion sCV, PartyType partyType, String partySpecName, String roleSpecName)
            throws ValidationException;

    /**
     * This method is used to relate party with service configuration version
     * if party not exist then it will create new party
     * @param sCV  service configuration version entity
     * @param party    party object contains information about party
     * @param roleSpecName party role specification name
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public void relateServiceToParty(ServiceConfigurationVersion sCV, Party party, String roleSpecName)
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
     * @param reference              the <code>ConfigurationReference</code>
     * @return List<ServiceConfigurationItem> items for the given <code>ConfigurationReference</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException if <code>ConfigurationReference</code> parameter is wrong or reference doesn't exist,
     *                                                                          or if <code>ConfigurationReference</code>s point to the same <code>ServiceConfigurationVersion</code>
     */
    public List<ServiceConfigurationItem> getServiceConfigurationItems(ServiceConfigurationVersion sCV, ConfigurationReference reference)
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

    /**
     * Use the returned version from here on, since the signature allows it to be a different
     * instance from the one passed in.
     */
    public ServiceConfigurationVersion updateServiceConfigurationVersion(ServiceConfigurationVersion version) throws ValidationException;

    /**
     * This method is used to check whether service configuration item is assigned or not to other items
     * @param version service configuration version entity
     * @param itemName service configuration item name
     * @return return true if service configuration item is assigned to the assignment item name
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public boolean checkItemAssignedReferenced(ServiceConfigurationVersion version, String itemName)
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
     * @param configSpecName service configuration specification name, used when the service has no version yet
     * @return InventoryConfigurationVersion
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public InventoryConfigurationVersion getServiceConfigurationVersion(Service service, String configSpecName)
            throws ValidationException;


    /**
     * Has no modifier but is still public, as every interface method is. It is the lookup by name
     * only; findServiceProfileByChar also filters by characteristics.
     */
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
     * This method is used to get the service by its service id or its external object id
     * @param serviceId - the service id
     * @param extObjId - the external object id, used when no service id is given
     * @return Service - the <code>Service</code>
     * @throws ValidationException
     */
    public Service getService(String serviceId,String extObjId) throws ValidationException;

}
