package oracle.communications.inventory.techpack.common.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.common.BaseInvManager;
import oracle.communications.inventory.api.common.EntityUtils;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.LDAccountCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.Status;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.equipment.EquipmentManager;
import oracle.communications.inventory.api.equipment.PhysicalDeviceSearchCriteria;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.policy.RequestPolicyHelper;
import oracle.communications.inventory.api.group.InventoryGroupEntitySearchCriteria;
import oracle.communications.inventory.api.group.InventoryGroupManager;
import oracle.communications.inventory.api.logicaldevice.LogicalDeviceManager;
import oracle.communications.inventory.api.logicaldevice.LogicalDeviceSearchCriteria;
import oracle.communications.inventory.api.logicaldevice.account.LogicalDeviceAccountManager;
import oracle.communications.inventory.api.logicaldevice.account.LogicalDeviceAccountSearchCriteria;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.techpack.common.CommonManager;
import oracle.communications.inventory.techpack.common.ResourceManager;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;

/**
 * Finds, validates and creates logical and physical devices. Some methods call
 * RequestPolicyHelper.checkPolicy() in a finally block, so the policy check also runs when the
 * search throws or returns early.
 */
public class ResourceManagerImpl extends BaseInvManager implements ResourceManager {
    protected Log log = LogFactory.getLog();

    public ResourceManagerImpl() {
        super();
    }

    /**
     * This method is used to find an{@link  oracle.communications.inventory.api.entity.LogicalDevice} related to InventoryGroup.
     *
     * @param invGroup  <code>InventoryGroup</code> associated with  <code>LogicalDevice</code>
     * @param specName  <code>LogicalDevice</code> specification name
     * @return List<oracle.communications.inventory.api.entity.LogicalDevice> <code>InventoryGroup</code>
     * @throws oracle.communications.inventory.api.exception.ValidationException if parameters aren't valid
     */

    @SuppressWarnings("unchecked")
    @Override
    public List<LogicalDevice> findLogicalDevice(InventoryGroup invGroup, String specName) throws ValidationException {
        // The finally block runs the policy check on every exit, including the early null return
        // below.
        try {
			// A null group gives null, not an empty list, so callers must check for both.
			if (invGroup == null)
				return null;

			List<LogicalDevice> result = new ArrayList<LogicalDevice>();
			InventoryGroupManager invGroupMgr = PersistenceHelper.makeInventoryGroupManager();
			InventoryGroupEntitySearchCriteria criteria = invGroupMgr
					.makeInventoryGroupEntitySearchCriteria();
			criteria.setInventoryGroup(invGroup);
			criteria.setEntityClass(LogicalDevice.class);
			// The range covers every member of the group, so the result is not limited to a first
			// page.
			criteria.setRange(0, Integer.MAX_VALUE);
			Collection<? extends GroupEnabled> grpRef = invGroupMgr
					.findEntitiesForInventoryGroup(criteria);
			for (GroupEnabled e : grpRef) {
				// The search returns GroupEnabled members, so each member is checked and cast
				// before its spec is read.
				if (e instanceof LogicalDevice) {
					LogicalDevice ld = (LogicalDevice) e;
					// With a spec name, a device is kept only if its spec has that name and its
					// object state is ACTIVE. With no spec name, every logical device in the group
					// is kept, whatever its state.
					if (!Utils.isEmpty(specName)) {
						// A device with no specification is skipped here, so getName() is never
						// called on a null spec.
						if ((ld.getSpecification() != null) && ((ld.getSpecification().getName().equals(specName))
								&& (ld.getObjectState().getValue().equals(String.valueOf(Status.ACTIVE))))) {
							result.add(ld);
						}
					} else {
						result.add(ld);
					}
				}
			}
			return result;
		} finally {
			RequestPolicyHelper.checkPolicy();
		}

    }

    /**
     * Finds a <code>LogicalDeviceAccount</code> that related to the specified <code>LogicalDevice</code> device
     * and has the specified characteristic name and characteristic value.
     * <p/>
     * <p>
     * This method tries to find <code>LogicalDeviceAccount</code> that are related to the specified <code>LogicalDevice</code>
     * device, based on characteristic and characteristic specification. The method takes as input an characteristic name,
     * characteristic value, the specification name and a <code>LogicalDevice</code> device object. All parameters are optional.<br/>
     * The only restriction is that if the characteristic name is set, then the characteristic value must also be set.<br/>
     * </p>
     * <p>This method can return <code>null</code> or return an empty list if the <code>LogicalDeviceAccount</code> is never found.</p>
     *
     * @param name          the name of the characteristic. If the value is <code>null</code> the characteristicValue parameter must not be set.
     * @param characteristicValue the characteristic value.
     * @param specName       the name of the specification.
     * @param logicalDevice  the <code>LogicalDevice</code> which is related to <code>LogicalDeviceAccount</code>. Can be <code>null</code>.
     * @return List<LogicalDeviceAccount> List of <code>LogicalDeviceAccount</code>s related to th <code>LogicalDevice</code>;
     * or <code>null</code> or return an empty list if no <code>LogicalDeviceAccount</code>s exist.
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria isn't valid
     */

    @Override
    public List<LogicalDeviceAccount> findLogicalDeviceAccountByChar(String name, String characteristicValue, String specName, LogicalDevice logicalDevice) throws ValidationException {
        // The finder is made before the try so the finally block can close it on every path,
        // including a failed search.
        Finder f = PersistenceHelper.makeFinder();
        try {
            LogicalDeviceAccountManager ldaMgr = PersistenceHelper.makeLogicalDeviceAccountManager();

            LogicalDeviceAccountSearchCriteria criteria = ldaMgr.makeLogicalDeviceAccountSearchCriteria();
            Collection<LogicalDeviceAccountSpecification> specs = null;

            // Only null skips the spec lookup; an empty string is still looked up. If no spec has
            // that name, the criteria get no spec and the search is not narrowed by spec at all.
            // If several match, the first returned is used.
            if (specName != null) {
                specs = f.findByName(LogicalDeviceAccountSpecification.class, specName);
                if (!Utils.isEmpty(specs)) {
                    criteria.setSpec(specs.iterator().next());
                }
            }
            // set the characteristics query object if contains name
            if (!Utils.isEmpty(name) && !Utils.isEmpty(characteristicValue)) {
                CriteriaItem item = criteria.makeCriteriaItem();
                item.setName(name);
                item.setValue(characteristicValue);
                item.setOperator(CriteriaOperator.EQUALS);
                // Tying the item to LDAccountCharacteristic makes it match account
                // characteristics, not device characteristics.
                item.setCriteriaClass(LDAccountCharacteristic.class);
                List<CriteriaItem> items = new ArrayList<CriteriaItem>();
                items.add(item);
                criteria.addCharacteristicData(items);
            }
            // set the logical device
            if (logicalDevice != null) {
                criteria.setLogicalDevice(logicalDevice);
            }

            List<LogicalDeviceAccount> ldaList = null;
            // The manager's result is returned as is, so callers must handle both null and an
            // empty list.
            ldaList = ldaMgr.findLogicalDeviceAccounts(criteria);

            return ldaList;
        } finally {
            if (f != null) {
                f.close();
            }
            RequestPolicyHelper.checkPolicy();
        }
    }

    /**
     * Finds a <code>LogicalDevice</code> device that has the specified characteristic name and characteristic value.
     * <p/>
     * <p>
     * This method tries to find <code>LogicalDevice</code> devices that have the specified characteristic, based on
     * characteristic and characteristic specification. The method takes as input an characteristic name, characteristic value and specification name.<br/>
     * The all parameters are optional, they can even be <code>null</code>.<br/>
     * The only restriction is that if the characteristic name is set, then the characteristic value must also be set.<br/>
     * </p>
     * <p>This method can return <code>null</code> if no <code>LogicalDevice</code> devices exist.</p>
     *
     * @param name          the name of the characteristic. If the value is <code>null</code> the characteristicValue parameter must not be set.
     * @param characteristicValue the characteristic value.
     * @param specName      name of the <code>LogicalDeviceSpecification</code>.
     * @return List<LogicalDevice> <code>LogicalDevice</code> objects related to th characteristic and specification
     * (could be multiple).
     * @throws oracle.communications.inventory.api.exception.ValidationException if the search criteria isn't valid
     */

    @Override
    public List<LogicalDevice> findLogicalDeviceByChar(String name, String characteristicValue, String specName) throws ValidationException {
        Finder f = PersistenceHelper.makeFinder();
        try {
            LogicalDeviceManager ldMgr = PersistenceHelper.makeLogicalDeviceManager();
            LogicalDeviceSearchCriteria criteria = ldMgr.makeLogicalDeviceSearchCriteria();
            Collection<LogicalDeviceSpecification> specs;
            // Unlike the account search, an empty spec name skips the lookup here. An unknown name
            // still leaves the search unrestricted by spec.
            if (!Utils.isEmpty(specName)) {
                specs = f.findByName(LogicalDeviceSpecification.class, specName);
                if (!Utils.isEmpty(specs)) {
                    criteria.setLogicalDeviceSpecification(specs.iterator().next());
                }
            }
            // set the characteristics query object if contains name
            if (!Utils.isEmpty(name) && !Utils.isEmpty(characteristicValue)) {
                CriteriaItem item = criteria.makeCriteriaItem();
                item.setName(name);
                item.setValue(characteristicValue);
                item.setOperator(CriteriaOperator.EQUALS);
                // Tying the item to LogicalDeviceCharacteristic makes it match device
                // characteristics.
                item.setCriteriaClass(LogicalDeviceCharacteristic.class);
                List<CriteriaItem> items = new ArrayList<CriteriaItem>();
                items.add(item);
                criteria.addCharacteristicData(items);
            }

            // The manager's list is returned as is, with no copy and no null check.
            List<LogicalDevice> ldList = ldMgr.findLogicalDevice(criteria);

            return ldList;
        } finally {
            if (f != null) {
                f.close();
            }
            RequestPolicyHelper.checkPolicy();
        }
    }

    @Override
    public List<PhysicalDevice> findPhysicalDevice(String physicalDeviceName, String specificationName) throws ValidationException {
    	// The results are copied into a new ArrayList, which the caller may modify;
    	// validatePhysicalDeviceName removes entries from it.
    	List<PhysicalDevice> physicalDeviceList = new ArrayList<PhysicalDevice>();
    	CommonManager manager = CommonHelper.makeCommonManager();
    	// This lookup throws a ValidationException for an empty or unknown spec name, so unlike
    	// the characteristic searches, a bad spec fails instead of widening the search.
    	Specification spec = manager.findAndValidateSpecification(PhysicalDeviceSpecification.class, specificationName);

    	EquipmentManager equipmentManager = PersistenceHelper.makeEquipmentManager();

    	PhysicalDeviceSearchCriteria pdSearchCriteria = equipmentManager.makePhysicalDeviceSearchCriteria();
    	// The cast holds because the lookup above was limited to PhysicalDeviceSpecification.
    	pdSearchCriteria.setPhysicalDeviceSpecification((PhysicalDeviceSpecification) spec);
    	CriteriaItem nameCriteriaItem = pdSearchCriteria.makeCriteriaItem();
    	nameCriteriaItem.setCriteriaClass(String.class);
    	nameCriteriaItem.setValue(physicalDeviceName);
    	// Names match without regard to case, so "Core1" and "CORE1" are the same device here.
    	nameCriteriaItem.setOperator(CriteriaOperator.EQUALS_IGNORE_CASE);
    	pdSearchCriteria.setName(nameCriteriaItem);

    	physicalDeviceList.addAll(equipmentManager.findPhysicalDevices(pdSearchCriteria));

    	return physicalDeviceList;
    }

    @Override
    public List<PhysicalDevice> findAndValidatePhysicalDevice(String physicalDeviceName, String specificationName) throws ValidationException {

    	List<PhysicalDevice> physicalDeviceList = findPhysicalDevice(physicalDeviceName,specificationName);
    	// If nothing is found, log.validationError is called with the name and spec as message
    	// arguments. If that call returns, the empty list is returned.
    	if(physicalDeviceList == null || (physicalDeviceList != null && physicalDeviceList.size() < 1))//if no PD found
    	{
    		log.validationError("commonTechPack.PhysicalDeviceNotFound",new IllegalArgumentException(),
    				new Object[] { physicalDeviceName, specificationName });
    	}
    	return physicalDeviceList;
	}

    @Override
    public List<PhysicalDevice> findPhysicalDeviceByPhysicalAddress(String physicalAddress, String specificationName) throws ValidationException {
    	List<PhysicalDevice> physicalDeviceList = new ArrayList<PhysicalDevice>();
    	CommonManager manager = CommonHelper.makeCommonManager();

    	Specification spec = manager.findAndValidateSpecification(PhysicalDeviceSpecification.class, specificationName);
    	EquipmentManager equipmentManager = PersistenceHelper.makeEquipmentManager();
    	PhysicalDeviceSearchCriteria pdSearchCriteria = equipmentManager.makePhysicalDeviceSearchCriteria();
    	pdSearchCriteria.setPhysicalDeviceSpecification((PhysicalDeviceSpecification) spec);
    	CriteriaItem item = pdSearchCriteria.makeCriteriaItem();
    	item.setValue(physicalAddress);
    	// The physical address has to match exactly, case included, unlike the case-insensitive
    	// name search.
    	item.setOperator(CriteriaOperator.EQUALS);
    	pdSearchCriteria.setPhysicalAddress(item);
    	physicalDeviceList.addAll(equipmentManager.findPhysicalDevices(pdSearchCriteria));
    	return physicalDeviceList;
    }

    @Override
    public List<PhysicalDevice> findAndValidatePhysicalDeviceByPhysicalAddress(String physicalAddress, String specificationName)
            throws ValidationException {
    	List<PhysicalDevice> pdList = findPhysicalDeviceByPhysicalAddress(physicalAddress,specificationName);
    	if(pdList == null || (pdList != null && pdList.size() < 1))
    	{
    		// This not-found report passes no message arguments, unlike the report for the name
    		// search.
    		log.validationError("commonTechPack.PhysicalDeviceNotFound", new Object[0]);
    	}
    	return pdList;
    }

    /**
     * A device's name must be unique within its spec, compared without regard to case. For a
     * persisted device, entries with its own entity id are first removed from the matches, so the
     * device does not conflict with itself.
     */
    @Override
    public void validatePhysicalDeviceName(PhysicalDevice physicalDevice, String specificationName)
            throws ValidationException {
    	// The device must not be null, because its name is read before any check.
    	String physicalDeviceName  = physicalDevice.getName();
    	List<PhysicalDevice> pdList = findPhysicalDevice(physicalDeviceName,specificationName);
    	if((pdList !=null && pdList.size() > 0) && (!physicalDevice.isTransient()))
    	{
    		try
    		{
    			for(PhysicalDevice pd:pdList)
    			{
    				if(pd.getEntityId() == physicalDevice.getEntityId())
    				{
    					pdList.remove(pd);
    				}
    			}
    		}
    		catch(Exception e)
    		{

    		}
    	}

    	// Both branches raise the same exception: any same-named device still in the list fails
    	// validation, whether the device is transient or persisted.
    	if( (pdList !=null && pdList.size() > 0) && physicalDevice.isTransient() )
    	{
    		log.validationException("commonTechPack.NotAValidPhysicalDevice",new IllegalArgumentException(),
    				new Object[] {new Object()});
    	}
    	else if( (pdList !=null && pdList.size() >= 1) && (!physicalDevice.isTransient()) )
    	{
    		log.validationException("commonTechPack.NotAValidPhysicalDevice",new IllegalArgumentException(),
    				new Object[] {new Object()});
    	}

    }

    @Override
    public List<LogicalDevice> findLogicalDevice(String logicalDeviceName, String specificationName)
            throws ValidationException
    {
    	// Same rules as findPhysicalDevice: an empty or unknown spec name throws, names match
    	// without regard to case, and the returned list can be modified.
    	List<LogicalDevice> logicalDeviceList = new ArrayList<LogicalDevice>();
    	CommonManager manager = CommonHelper.makeCommonManager();
    	Specification spec = manager.findAndValidateSpecification(LogicalDeviceSpecification.class, specificationName);

		LogicalDeviceManager logicalDeviceManager  = PersistenceHelper.makeLogicalDeviceManager();
		LogicalDeviceSearchCriteria logicalDeviceSearchCriteria = logicalDeviceManager.makeLogicalDeviceSearchCriteria();
		// The cast holds because the lookup above was limited to LogicalDeviceSpecification.
		logicalDeviceSearchCriteria.setLogicalDeviceSpecification((LogicalDeviceSpecification) spec);
		CriteriaItem nameCriteriaItem = logicalDeviceSearchCriteria.makeCriteriaItem();
		nameCriteriaItem.setCriteriaClass(String.class);
		nameCriteriaItem.setValue(logicalDeviceName);
		nameCriteriaItem.setOperator(CriteriaOperator.EQUALS_IGNORE_CASE);
		logicalDeviceSearchCriteria.setName(nameCriteriaItem);
    	logicalDeviceList.addAll(logicalDeviceManager.findLogicalDevice(logicalDeviceSearchCriteria));

    	return logicalDeviceList;
    }

    @Override
    public List<LogicalDevice> findAndValidateLogicalDevice(String name, String specName) throws ValidationException {
    	List<LogicalDevice> logicalDeviceList = findLogicalDevice(name,specName);

    	// If nothing is found, log.validationError is called with the name and spec as message
    	// arguments. If that call returns, the empty list is returned.
    	if(logicalDeviceList == null || (logicalDeviceList != null && logicalDeviceList.size() < 1))//if no LD found
    	{
    		log.validationError("commonTechPack.LogicalDeviceNotFound",new IllegalArgumentException(),
    				new Object[] { name, specName });
    	}
    	return logicalDeviceList;
    }

    /**
     * Same uniqueness rule as validatePhysicalDeviceName: a persisted device has its own entries
     * removed first, and any same-named device left fails validation.
     */
    @Override
    public void validateLogicalDeviceName(LogicalDevice logicalDevice, String specName) throws ValidationException {
    	// validate the input name of logical device
    	String logicalDeviceName  = logicalDevice.getName();
    	List<LogicalDevice> ldList = findLogicalDevice(logicalDeviceName,specName);
    	if((ldList !=null && ldList.size() > 0) && (!logicalDevice.isTransient()))
    	{
    		try
    		{
    			for(LogicalDevice ld:ldList)
    			{
    				if(ld.getEntityId() == logicalDevice.getEntityId())
    				{
    					ldList.remove(ld);
    				}
    			}
    		}
    		catch(Exception e)
    		{

    		}
    	}
    	// Both branches raise the same exception: any remaining match fails validation, whether
    	// the device is transient or persisted.
    	if( (ldList !=null && ldList.size() > 0) && logicalDevice.isTransient() )
    	{
    		log.validationException("commonTechPack.NotAValidLogicalDevice",new IllegalArgumentException(),
    				new Object[] {new Object()});
    	}
    	else if( (ldList !=null && ldList.size() >= 1) && (!logicalDevice.isTransient()) )
    	{
    		log.validationException("commonTechPack.NotAValidLogicalDevice",new IllegalArgumentException(),
    				new Object[] {new Object()});
    	}

    }

    /**
     * Returns null for a null type. The finally block still runs the policy check on that path.
     */
    @Override
    public PhysicalDevice createPhysicalDevice(PhysicalDeviceType physicalDeviceType, String pdSpecName)
            throws ValidationException {
    	try
    	{
    		if(physicalDeviceType == null)
    			return null;
    		PhysicalDevice pd = null;
    		CommonManager commonManager = CommonHelper.makeCommonManager();
    		EquipmentManager equipmentManager = PersistenceHelper.makeEquipmentManager();
    		pd = equipmentManager.makePhysicalDevice();
    		SpecificationType result = null;
    		// The spec name argument is only a default. It is used when the type has no
    		// specification or has one with an empty name; a name already on the type wins. This
    		// changes the caller's type object.
    		if(physicalDeviceType.getSpecification() == null)
    		{
    			result = SpecificationType.Factory.newInstance();
    			result.setName(pdSpecName);
    			physicalDeviceType.setSpecification(result);
    		}
    		else if(Utils.isEmpty(physicalDeviceType.getSpecification().getName()))
    		{
    			physicalDeviceType.getSpecification().setName(pdSpecName);
    		}
    		// The spec has to be filled in before populate, so the new device gets it from the
    		// type.
    		EntityUtils.populate(pd, physicalDeviceType);
    		// According to its contract, createLiveEntity commits the transaction, so any
    		// uncommitted work in the caller's transaction is committed or lost along with this
    		// device.
    		pd = commonManager.createLiveEntity(pd);
    		return pd;
    	}
    	finally
    	{
    		RequestPolicyHelper.checkPolicy();
    	}
    }
}
