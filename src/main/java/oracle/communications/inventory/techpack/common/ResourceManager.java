package oracle.communications.inventory.techpack.common;

import java.util.List;

import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;

/**
 * This interface creates and searches the inventory resources for the service.
 * Instances are obtained through <code>CommonHelper.makeResourceManager()</code>.
 */

public interface ResourceManager {

    /**
     * This method is used to find an{@link oracle.communications.inventory.api.entity.LogicalDevice} related to InventoryGroup.
     *
     * @param invGroup <code>InventoryGroup</code> associated with  <code>LogicalDevice</code>
     * @param specName <code>LogicalDevice</code> specification name
     * @return List<
     *                       oracle.communications.inventory.api.entity.LogicalDevice
     *                       > <code>InventoryGroup</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException when isn't valid
     */
    public List<LogicalDevice> findLogicalDevice(InventoryGroup invGroup, String specName) throws ValidationException;

    /**
     * Finds a <code>LogicalDeviceAccount</code> that related to the specified <code>LogicalDevice</code> device
     * and has the specified characteristic name and characteristic value.
     * <p>
     * This method tries to find <code>LogicalDeviceAccount</code>s that are related to the specified <code>LogicalDevice</code>
     * device, based on characteristic and characteristic specification. The method takes as input an characteristic name,
     * characteristic value, the specification name and a <code>LogicalDevice</code> device object. All parameters are optional.
     * The only restriction is that if the characteristic name is set, then the characteristic value must also be set.
     * </p>
     * <p>
     * The following are some common business rules for finding the <code>LogicalDeviceAccount</code>s:<br/>
     * &nbsp &nbsp First, look for an <code>LogicalDeviceAccount</code> with the given characteristic name and characteristic value
     * (optional) that could be related to an <code>LogicalDevice</code> device<br/>
     * &nbsp &nbsp Second, if an <code>LogicalDeviceAccount</code> is found in the previous rule, then filter out any
     * <code>LogicalDeviceAccount</code> which is not related to that <code>LogicalDevice</code> device<br/>
     * </p>
     * <p> This method can return <code>null</code> or return an empty list if the <code>LogicalDeviceAccount</code> is never found.</p>
     *
     * @param name            the name of the characteristic. If the value is <code>null</code> the characteristicValue parameter must not be set.
     * @param value           the characteristic value.
     * @param specName        the name of the specification.
     * @param logicalDevice   the <code>LogicalDevice</code> which is related to <code>LogicalDeviceAccount</code>. Can be <code>null</code>.
     * @return List<LogicalDeviceAccount> List of <code>LogicalDeviceAccount</code>s related to the <code>LogicalDevice</code>;
     *         or <code>null</code> or return an empty list if no <code>LogicalDeviceAccount</code>s exist.
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria isn't valid
     */
    public List<LogicalDeviceAccount> findLogicalDeviceAccountByChar(String name, String value, String specName, LogicalDevice logicalDevice)
            throws ValidationException;

    /**
     * Finds a <code>LogicalDevice</code> device that has the specified characteristic name and characteristic value.
     * <p>
     * This method tries to find <code>LogicalDevice</code> devices that have the specified characteristic, based on
     * characteristic and characteristic specification. The method takes as input an characteristic name, characteristic value and specification name.<br/>
     *
     * All parameters are optional, they can even be <code>null</code>.
     * The only restriction is that if the characteristic name is set, then the characteristic value must also be set.
     * </p>
     * <p> This method can return <code>null</code> or return an empty list if the <code>LogicalDevice</code> is never found.</p>
     *
     * @param name     the name of the characteristic. If the value is <code>null</code> the characteristicValue parameter must not be set.
     * @param value    the characteristic value.
     * @param specName name of the <code>LogicalDeviceSpecification</code>.
     * @return List<LogicalDevice> <code>LogicalDevice</code> objects related to the characteristic and specification
     * (might be multiple).
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria isn't valid
     */
    public List<LogicalDevice> findLogicalDeviceByChar(String name, String value, String specName) throws ValidationException;

    /**
     * Finds <code>PhysicalDevice</code> based on name and specification.
     *
     * @param name           <code>PhysicalDevice</code> name
     * @param specName        specification name
     * @return List<PhysicalDevice> <code>PhysicalDevice</code>s
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<PhysicalDevice> findPhysicalDevice(String name, String specName) throws ValidationException;

    /**
     * Finds <code>PhysicalDevice</code> based on name and specification. An error will be logged if <code>PhysicalDevice</code>
     * not found.
     *
     * @param name          name of <code>PhysicalDevice</code>
     * @param specName      specification name to match specification of <code>PhysicalDevice</code>
     * @return List<PhysicalDevice> List of <code>PhysicalDevice</code> s
     * @throws oracle.communications.inventory.api.exception.ValidationException when cannot find
     */
    public List<PhysicalDevice> findAndValidatePhysicalDevice(String name, String specName) throws ValidationException;

    /**
     * This method is used to find a physical device based on its physical address and the specs name from which it is created.
     * If <code>PhysicalDevice</code> doesn't exist, it will return an empty list;
     * <p>
     *
     * @param physicalAddress  is the physical address to search for in a physical device
     * @param specName         is the specification name to search for in a physical device
     * @return List<PhysicalDevice> returns list of <code>PhysicalDevice</code>s
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<PhysicalDevice> findPhysicalDeviceByPhysicalAddress(String physicalAddress, String specName) throws ValidationException;

    /**
     * This method is used to find a physical device based on its physical address and the specs name from which it is created.
     * If <code>PhysicalDevice</code> doesn't exist, it will log an error;
     * <p>
     *
     * @param physicalAddress  The physical address to search for in a physical device
     * @param specName        The specification name to search for in a physical device
     * @return List<PhysicalDevice> List of <code>PhysicalDevice</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException when physical device cannot be found
     */
    public List<PhysicalDevice> findAndValidatePhysicalDeviceByPhysicalAddress(String physicalAddress, String specName) throws ValidationException;

    /**
     * This method validate the name of a physical device and create a validation error if an object with same name exists.
     * <p>
     *
     * @param pd              the <code>PhysicalDevice</code> whose name is validated
     * @param specName        specification of name to validate
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public void validatePhysicalDeviceName(PhysicalDevice pd, String specName) throws ValidationException;

    /**
     * Finds <code>LogicalDevice</code> based on name and specification.
     *
     * @param name  <code>LogicalDevice</code> name
     * @param specName specification name
     * @return List<LogicalDevice> The <code>LogicalDevice</code>s
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public List<LogicalDevice> findLogicalDevice(String name, String specName) throws ValidationException;

    /**
     * Finds <code>LogicalDevice</code> based on name and specification. An error will be logged if <code>LogicalDevice</code>
     * not found.
     *
     * @param name           name of <code>LogicalDevice</code>
     * @param specName        specification name to match specification
     * @return List<LogicalDevice> List of <code>LogicalDevice</code> s
     * @throws oracle.communications.inventory.api.exception.ValidationException when cannot find
     */
    public List<LogicalDevice> findAndValidateLogicalDevice(String name, String specName) throws ValidationException;

    /**
     * This method validates the name of a logical device with its specification.
     * It creates a validation exception if there exist a logical device with same name.
     * <p>
     *
     * @param ld            the <code>LogicalDevice</code> whose name is validated
     * @param specName      specification name to validate
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public void validateLogicalDeviceName(LogicalDevice ld, String specName) throws ValidationException;

    /**
     * Creates a Physical Device based on the supplied parameters
     * <p>
     *
     * @param type        <code>PhysicalDeviceType</code> representing the new <code>PhysicalDevice</code>
     * @param pdSpecName  specification name used when the type has none
     * @return the created <code>PhysicalDevice</code> or <code>null</code> if type is <code>null</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException
     */
    public PhysicalDevice createPhysicalDevice(PhysicalDeviceType type, String pdSpecName) throws ValidationException;
}
