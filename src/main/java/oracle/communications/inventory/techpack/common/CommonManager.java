package oracle.communications.inventory.techpack.common;

import java.util.List;

import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.xmlbeans.GeographicAddressType;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.platform.persistence.Persistent;

/**
 * <code>CommonManager</code> provides some common functionality which is used by more than one tech pack.
 * Instances are obtained through <code>CommonHelper.makeCommonManager()</code>.
 */


public interface CommonManager {

    /**
     * Finds an <code>InventoryGroup</code> which represents a serving area associated with a service address.
     * <p>
     * This method tries to find a specific <code>InventoryGroup</code> based on the assumption that the serving
     * area which contains the service address is not known. The method takes a service address, an
     * inventory group name and type as input. The inventory group type is passed because there might be
     * more than one type of serving area associated with a service address.
     * </p>
     * <p>
     * The following are some common business rules for finding the <code>InventoryGroup</code>:<br/>
     * &nbsp &nbsp First, look for an <code>InventoryGroup</code> with the given name and type that is related to
     * the service address<br/>
     * &nbsp &nbsp Second, if an <code>InventoryGroup</code> is found in the previous rule, then filter out any
     * group(<code>InventoryGroup</code>) which is containing serving area<br/>
     * &nbsp &nbsp Third, if an <code>InventoryGroup</code> is found in the previous rule, then filter out any
     * group(<code>InventoryGroup</code>) which isn't related back to that service address.
     * </p>
     * <p>
     * Note that the last rule isn't really needed because the service address won't be filled in if there weren't
     * a relationship.
     * </p>
     * <p>This method can return <code>null</code> if a serving area isn't found.</p>
     *
     * @param serviceAddress the address of the object(one from <code>GeographicAddress</code> object) associated
     *                       with the serving area
     * @param charName       the name of the address characteristic whose value is the name of the serving area's location.
     *                       If the value is <code>null</code> or isn't specified, then <code>null</code> is returned.
     * @param inventoryGroupSpecName the specification name of the serving area. If the value is <code>null</code> or isn't specified,
     *                       then no filter by type will be performed.
     * @return <code>List</code> of <code>InventoryGroup</code>s associated with the address
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria isn't valid
     *                                                                          or multiple values are found for these search criteria
     */

    public List<InventoryGroup> findServingAreaForServiceAddress(GeographicAddress serviceAddress,
                                                                 String charName,
                                                                 String inventoryGroupSpecName) throws ValidationException;

    /**
     * Finds a <code>GeographicLocation</code> object which represents the geographical
     * location of the service address and is related to the service address.
     * <p>
     * This method tries to find a specific <code>GeographicLocation</code> by specifying only a service address.
     * The use case is that you might want to find what the geographical location is that maps to the
     * service address (for example, the geographical location associated with a fiber drop or double tape).
     * </p>
     * <p> This method can return <code>null</code> if no search items match the criteria.</p>
     *
     * @param serviceAddress the address associated with the service
     * @return <code>GeographicLocation</code> associated with the serviceAddress;
     *         or <code>null</code> if no search items match the criteria
     * @throws oracle.communications.inventory.api.exception.ValidationException if the serviceAddress is an invalid address
     */

    public GeographicLocation findLocationForServiceAddress(GeographicAddress serviceAddress)
            throws ValidationException;

    /**
     * Finds a geographic address based on the specified <code>GeographicAddress</code> object.
     * <p>
     * The search will be based on the specification id of the geographic address. You cannot search for an address
     * which hasn't got a specification. If a specification id is null, then it will throw an invalid argument
     * exception.
     * </p>
     *
     * @param address Geographic address object contains information about the address look up.
     * @return <code>List</code> of <code>GeographicAddress</code>s;
     *         or <code>null</code> if no search items match the criteria
     * @throws oracle.communications.inventory.api.exception.ValidationException if the  address object is not valid
     */

    public List<GeographicAddress> findAddress(GeographicAddressType address) throws ValidationException;

    /**
     * Finds a party with the specified party type.
     * <p>
     * The search will be based on the specification id of party. You cannot search a party which hasn't got
     * a specification. If a specification is null, then it will throw an invalid argument exception.
     * </p>
     *
     * @param partyType Xml representation of a party.
     * @return <code>List</code> of <code>Party</code>s;
     *         or <code>null</code> if no search items match the criteria
     * @throws oracle.communications.inventory.api.exception.ValidationException if  parties cant be find
     */

    public List<Party> findParty(PartyType partyType) throws ValidationException;


    /**
     * Creates a geographic address based on the specified <code>GeographicAddressType</code> which
     * represents a GeographicAddressType objects.
     * <p>
     * This method will search for an address with same key name before creating an address. If address is found
     * with same name and a conflict strategy is chosen from <code>ConstantsHelper.INVALID_CONFLICT</code> or
     * <code>ConstantHelper.FAIL_ON_CONFLICT</code> then it will throw an exception. If the conflict strategy is set to
     * <code>ConstantsHelper.FAIL_ON_CONFLICT</code> then it will return null.
     * </p>
     *
     * @param address          Geographic address object contains information about the address to be created.
     * @param specName         specification name used when the address has none
     * @return the newly created <code>GeographicAddress</code> or <code>null</code> if address found is same as the specified
     * @throws oracle.communications.inventory.api.exception.ValidationException if an address cant be find or created
     */

    public GeographicAddress createAddress(GeographicAddressType address, String specName)
            throws ValidationException;

	/**
	 * Creates a <code>GeographicLocation</code> object, only really meant to 
	 * be used when the GeographicLocation has to be created before the 
	 * GeographicAddress (certain XMLBean creation use cases).
	 * <p>
	 * Typically, you need to use <code>GeographicLocation</code> when you want to know what is the geographical
	 * location where the service is located (this typically shows up in inventory as a node or a serving area).
	 * </p>
	 * 
	 * @param serviceAddress
	 *            the <code>GeographicAddress</code> associated with the <code>GeographicLocation</code>. Must have
	 *            assinged name and valid FN address type.
	 * @return the created <code>GeographicLocation</code> can return <cod>null</cod> if there is no valid location by this
	 *         name
	 * @throws oracle.communications.inventory.api.exception.ValidationException
	 *             if serviceAddress is not valid
	 */

    public GeographicLocation createGeoLocationForServiceAddress(GeographicAddress serviceAddress)
            throws ValidationException;

    /**
     * Creates a <code>{@link oracle.communications.inventory.api.entity.Party}</code> object from the specified <code>PartyType</code>xml type.
     * <p>
     * This method  take a PartyType object and will parse it for the party object and the related address.
     * The use case would be adding a new party object directly.
     * </p>
     * <p>This method can return <code>Party</code> object if the partyType is valid.</p>
     *
     * @param party               the xml type representation of the party
     * @param partySpecName       specification name used when the party has none
     * @param roleSpecName        specification name of the role given to a party that has none
     * @return <code>Party</code> object
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria is not valid.
     */

    public Party createParty(PartyType party, String partySpecName, String roleSpecName)
            throws ValidationException;

    /**
     * Creates a live entity based on the specified generic <code>Persistent</code> entity object.
     * <p>This method creates an entity and commits the transaction.
     * For the <code>ServiceConfigurationItem</code> entity, it will create all related entities and commit the transaction.
     * This method performs a commit, so the caller must be prepared to handle any data in the transaction
     * passed to this method being lost or the reloading of any data in that transaction.
     * </p>
     * <p>
     * This method for <code>ServiceConfigurationItem</code> entity assumes that the transaction is in progress at the time of
     * the call because it commits the transaction.
     * </p>
     *
     * @param entity <code>Persistent</code> entity type to be created.
     * @param <E>    A specific subtype of <code>Persistent</code>.
     * @return <code><E></code> A newly created entity.
     * @throws oracle.communications.inventory.api.exception.ValidationException if entity type is not valid.
     */
    public <E extends Persistent> E createLiveEntity(Persistent entity) throws ValidationException;

    /**
     * Retrieves a geographic address based on the xml address type and specification name.
     * <p>
     * The search will be based on the specification id of the geographic address. You cannot search for an address
     * which hasn't got a specification. If a specification id is null, then it will throw an invalid argument
     * exception.
     * </p>
     *
     * @param address           Geographic address object contains information about the address which to be retrieved.
     * @param specName          specification name used when the address isn't found and has none
     * @return the <code>GeographicAddress</code> or <code>null</code> if address isnt found
     * @throws oracle.communications.inventory.api.exception.ValidationException if the xml address is not found or valid
     */

    public GeographicAddress getAddress(GeographicAddressType address, String specName)
            throws ValidationException;

    /**
     * Retrieves a party based on the party xmltype and specification names.
     * <p>
     * The search will be based on the specification id of the party. You cannot search for a party
     * which hasn't got a specification. If a specification id is null, then it will throw an invalid argument
     * exception.
     * </p>
     *
     * @param party          Party object contains information about the party which to be retrieved.
     * @param partySpecName  specification name used when the party isn't found and has none
     * @param roleSpecName   specification name of the role given to a created party that has none
     * @return the <code>Party</code> or <code>null</code> if party isnt found
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria is not valid
     */

    public Party getParty(PartyType party, String partySpecName, String roleSpecName) throws ValidationException;

    /**
     * Retrieves a <code>GeographicLocation</code> object which represents the geographical
     * location of the service address and is related to the service address.
     * <p>
     * This method tries to find a specific <code>GeographicLocation</code> by specifying only a service address.
     * The use case is that you might want to find what the geographical location is that maps to the
     * service address (for example, the geographical location associated with a fiber drop or double tape).
     * </p>
     * <p> This method can return <code>null</code> if no search items match the criteria.</p>
     *
     * @param serviceAddress the address associated with the service
     * @return <code>GeographicLocation</code> associated with the serviceAddress;
     *         or <code>null</code> if no search items match the criteria
     * @throws oracle.communications.inventory.api.exception.ValidationException if the serviceAddress is an invalid address
     */

    public GeographicLocation getLocation(GeographicAddress serviceAddress) throws ValidationException;

    /**
     * Create a characteristic container entity based on the entity, its owner and the specification.
     *
     * @param characteristicExtensible The owner of the Characteristic container entity.
     * @param charSpecName The name of the characteristic specification, also given to the characteristic container entity
     * @param value        the value of the characteristic container entity
     * @return The <code>CharValue</code>.
     * @throws oracle.communications.inventory.api.exception.ValidationException if owner or related entity is not valid.
     */
    public CharValue makeCharValue(CharacteristicExtensible<CharValue> characteristicExtensible, String charSpecName, String value)
            throws ValidationException;

    /**
     * Validates a given <code>Specification</code> name.
     *
     * @param specificationName the name of the <code>Specification</code> to validate
     * @return Specification
     * @throws oracle.communications.inventory.api.exception.UserException if given <code>specificationName</code> is empty or <code>null</code>
     *                                                                    or if <code>Specification</code> can't be found
     */
    public Specification findAndValidateSpecification(String specificationName) throws ValidationException;

    /**
     * Validates a given specification name and specification type.
     * Valid if specification was found and valid
     *
     * @param subSpecificationClass the Java class of the specification to validate (eg ServiceSpecification)
     * @param specificationName     the name of the <code>Specification</code> to validate
     * @return Specification
     * @throws oracle.communications.inventory.api.exception.UserException if given <code>specificationClass</code> or  <code>specificationName</code> is empty or <code>null</code>
     *                                                                    or if <code>Specification</code> can't be found
     */
    public Specification findAndValidateSpecification(Class subSpecificationClass, String specificationName)
            throws ValidationException;

    /**
     * This method is used to find an{@link  oracle.communications.inventory.api.entity.InventoryGroup} based on inventory group name and type.
     *
     * @param name  inventory group name
     * @param type  inventory group type
     * @return List<oracle.communications.inventory.api.entity.InventoryGroup> <code>InventoryGroup</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<InventoryGroup> findInventoryGroup(String name, String type) throws ValidationException;

    /**
     * Validates a <code>InventoryGroup</code> name with the given type if an <code>InventoryGroup</code> exist it will throw
     *
     * @param group             the inventory group whose name is validated
     * @param specificationName inventory group specification name
     * @throws oracle.communications.inventory.api.exception.ValidationException if <code>InventoryGroup</code> exist for the
     *                                                                          given name and specification
     */
    public void validateInventoryGroupName(InventoryGroup group, String specificationName) throws ValidationException;

    /**
     * Takes the same name and type arguments as findInventoryGroup, but may also fail with a
     * ValidationException.
     */
    public  List<InventoryGroup> findAndValidateInventoryGroup(String name, String type) throws ValidationException;


    /**
     * This methods checks to see if the party exist in the service
     *
     * @param version   service configuration version
     * @param partyType party to find in the service
     * @return boolean true if party exists, false otherwise
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public boolean checkPartyServiceRel(ServiceConfigurationVersion version, PartyType partyType)
            throws ValidationException;

    /**
     * This methods checks to see if the party exist in the service
     *
     * @param version   service configuration version
     * @param party     party to find in service
     * @return boolean true if party exists, false otherwise
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public boolean checkPartyServiceRel(ServiceConfigurationVersion version, Party party) throws ValidationException;


    /**
     * Persists the changes to the service and starts a new transaction.
     * <p>
     * This method assume there is some content added to the service then it persists the changes.
     * With the intent of creating other new resource to which the service need to related then this method can be called.
     * </p>
     *
     * @throws Exception
     */
    void commitAndStartTransaction() throws Exception;
}
