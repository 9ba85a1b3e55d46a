/*
 * Provides helper operations over service configuration versions and their items: finding items by
 * name, adding child items, relating a service to a party, finding items that point at an
 * assignment or reference, walking item trees, checking assignment and reference states, getting
 * or creating a working configuration version, and looking up services. The name-based overloads
 * resolve the first item with that name and hand it to the item-based overload, and
 * getServiceConfigurationVersion relies on getLatestServiceConfigurationVersionForState. Most
 * public methods call RequestPolicyHelper.checkPolicy() in a finally block, so the policy check
 * runs whether the method returns or throws. Methods that open a Finder close it in the same
 * finally block. The only field is the log, which reports errors by message key.
 */
package oracle.communications.inventory.techpack.common.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.characteristic.container.CharacteristicData;
import oracle.communications.inventory.api.common.AttachmentManager;
import oracle.communications.inventory.api.common.BaseInvManager;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceCharacteristic;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.SpecificationRel;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.api.framework.policy.RequestPolicyHelper;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.service.ServiceSearchCriteria;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.techpack.common.CommonManager;
import oracle.communications.inventory.techpack.common.ServiceManager;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.RoleType;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;

/**
 * Stateless apart from the log field, so one instance can serve any number of calls; each call
 * creates its own finders and managers through PersistenceHelper or CommonHelper.
 */
public class ServiceManagerImpl extends BaseInvManager implements
		ServiceManager {
	/**
	 * Default constructor
	 */
	public ServiceManagerImpl() {
	}

	/**
	 * Reports errors by message key, for example "commonTechPack.partyRequired", with the given
	 * arguments filled into the message.
	 */
	protected Log log = LogFactory.getLog();

	/* (non-Javadoc)
	 * @see oracle.communications.inventory.techpack.common.ServiceManager#findServiceConfigItemByName(oracle.communications.inventory.api.entity.ServiceConfigurationVersion, java.lang.String)
	 */
	public List<ServiceConfigurationItem> findServiceConfigItemByName(
			ServiceConfigurationVersion scv, String itemName)
			throws ValidationException {
		try {

			// A null version or an empty name gives null rather than an empty list, so callers
			// must check for both null and empty results.
			if (scv == null || Utils.isEmpty(itemName))
			{
				return null;
			}
			List<ServiceConfigurationItem> returnList = new ArrayList<ServiceConfigurationItem>();

			List<ServiceConfigurationItem> listOfConfigItems = scv.getConfigItems();
			// Every item whose name matches is kept, in list order, so duplicate names all come
			// back: two items named "X" give a two-element list.
			for (ServiceConfigurationItem item : listOfConfigItems) {
				if (configItemMatch(item,itemName))
				{
					returnList.add(item);
				}				
			}
			return returnList;
		} finally {
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * The comparison is an exact, case-sensitive equals, so "Port" does not match "port"; a null
	 * item or an empty name never matches.
	 */
	private boolean configItemMatch(ServiceConfigurationItem item, String name)
	{
		if (item == null || Utils.isEmpty(name))
		{
			return false;
		}
		String itemName = item.getName();
		if (! Utils.isEmpty(itemName) && itemName.equals(name))
		{
			return true;
		} else
		{
			return false;
		}
	}
	/**
	 * Resolves the parent by name and delegates to the item-based overload. When several items
	 * share the parent name, only the first one found gets the child, and no match returns null.
	 */
	public ServiceConfigurationItem addChildConfigItem(
			ServiceConfigurationVersion scv, String parentItemName,
			String childItemName) throws ValidationException {
		try {
			if(scv == null || Utils.isEmpty(parentItemName) || Utils.isEmpty(childItemName))
			{
				return null;
			}
			
			List<ServiceConfigurationItem> parentItems = this.findServiceConfigItemByName(scv, parentItemName);
			ServiceConfigurationItem item = null;
			if (! Utils.isEmpty(parentItems))
			{
				// The inner overload runs its own policy check in its finally block, so the check
				// runs twice on this path.
				item = this.addChildConfigItem(scv, parentItems.get(0), childItemName);
			}
			return item;
		} finally {
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * Creates exactly one child item under parentItem, using the child specification that
	 * parentItem's own specification lists among its related specs, and returns that item, or null
	 * if the configuration manager created nothing.
	 */
	public ServiceConfigurationItem addChildConfigItem(
			ServiceConfigurationVersion scv,
			ServiceConfigurationItem parentItem, String childSpecName)
			throws ValidationException {
		Finder finder = PersistenceHelper.makeFinder();
		try {
			if(scv == null || parentItem == null || Utils.isEmpty(childSpecName))
			{
				return null;
			}
			
			Specification childSpec = null;
			if (parentItem.getSpecification() != null)
			{
				Set<SpecificationRel> setOfRelatedSpecs = parentItem.getSpecification().getRelatedSpecs();
				if (! Utils.isEmpty(setOfRelatedSpecs))
				{
					for (SpecificationRel relatedSpec : setOfRelatedSpecs) {
						// The first related spec whose child name equals childSpecName wins. If
						// the parent has no specification or no related specs, childSpec stays
						// null.
						if (childSpecName.equals(relatedSpec.getChild().getName()))
						{
							childSpec = relatedSpec.getChild();
							break;
						}
					}
				}
			}
			
			if (childSpec == null)
			{
				// Reports that the named child specification could not be found among the parent's
				// related specs.
				log.validationException("commonTechPack.specRequired", new IllegalArgumentException(), childSpecName);
			}
			
			// The configuration manager is chosen by the runtime class of scv. The child spec is
			// cast to InventoryConfigurationSpec, and the final argument asks for a single item.
			Collection<InventoryConfigurationItem> items = PersistenceHelper.makeConfigurationManager(scv.getClass()).createConfigurationItems(parentItem, (InventoryConfigurationSpec) childSpec, 1);
			ServiceConfigurationItem item = null;
			if (! Utils.isEmpty(items))
			{
				item = (ServiceConfigurationItem) items.iterator().next();
			}
			return item;
		} finally {
			if (finder != null) {
				finder.close();
			}
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * Resolves the party from the XML PartyType through CommonManager.getParty, then relates it to
	 * the service through the Party overload. The role spec name from the first role in the
	 * PartyType replaces the roleSpecName argument: pass "Subscriber" with a first role spec of
	 * "Owner" and "Owner" is used.
	 */
	public Party relateServiceToParty(ServiceConfigurationVersion scv,
			PartyType subscriberParam, String partySpecName, String roleSpecName)
			throws ValidationException {
		Finder f = PersistenceHelper.makeFinder();

		try {
			if (scv == null || subscriberParam == null) {
				log.exception("commonTechPack.partyRequired",new IllegalArgumentException());
			}
			Party party = null;
			CommonManager manager = CommonHelper.makeCommonManager();
			party = manager.getParty(subscriberParam, partySpecName,roleSpecName);
			
			// Checks for errors collected by the feedback provider while getParty ran, so a party
			// lookup that logged problems is reported here rather than going on.
			if (FeedbackProviderImpl.hasErrors()) {
				log.exception(
						"commonTechPack.processError",new IllegalArgumentException());
			}
			if (party == null) {
				log.exception(
						"commonTechPack.partyRequired", new IllegalArgumentException());
			}
			String roleSpecNameFromParam = null;
			// If the role data is available in the PartyType as well, determine which value we want to set in the Rel
			if (subscriberParam instanceof PartyType)
			{
				List<RoleType>  roleTypes = subscriberParam.getRoleList();
				// Only the first RoleType is looked at, and only when it carries a specification.
				if (!Utils.isEmpty(roleTypes) && roleTypes.get(0).getSpecification() != null)
				{
					roleSpecNameFromParam = roleTypes.get(0).getSpecification().getName();
				}
			}
			
			if (!Utils.isEmpty(roleSpecNameFromParam))
			{
				roleSpecName = roleSpecNameFromParam;
			}
			
			relateServiceToParty(scv,party,roleSpecName);
			return party;
		} finally {
			if (f != null) {
				f.close();
			}
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * Links the service that owns scv to the party through a new PartyServiceRel, optionally keyed
	 * to the party's role of the named role spec. A service that already has any party is left
	 * unchanged. While a business interaction is active, the rel is created outside it and that
	 * interaction is switched back in afterwards.
	 */
	public void relateServiceToParty(ServiceConfigurationVersion scv, Party party, String roleSpecName) 
					throws ValidationException 
	{
		Finder f = PersistenceHelper.makeFinder();
		// Records whether the context was actually left, so the finally block switches back only
		// when this method switched away.
		boolean isBIContext = false;
		// Captured before the try block so the finally block can restore this same interaction.
		BusinessInteraction currentBI = (BusinessInteraction) UserEnvironmentFactory
				.getBusinessInteraction();
		BusinessInteractionManager biMgr = PersistenceHelper
				.makeBusinessInteractionManager();
		try {
			if (scv == null || party == null) {
				log.exception("commonTechPack.partyRequired",new IllegalArgumentException());
			}

			// Retrieve the service for each configuration
			Service service = (Service) scv.getConfigurable();

			// Check to see if the service is already related to a subscriber.
			if (!Utils.isEmpty(service.getParty())) {
				// Early return: the finally block still closes the finder, and isBIContext is
				// still false here, so no context is restored.
				return;
			}

			// Leave the current BI context, if any; it is restored in the finally block
			BusinessInteraction newBI = null;
			if (currentBI != null) {
				isBIContext = true;
				// Switching to a null interaction takes the rel creation out of the caller's
				// business interaction.
				biMgr.switchContext(newBI, null);
			}

			// Create the PartyServiceRel
			AttachmentManager involvementMgr = PersistenceHelper
					.makeAttachmentManager();
			PartyServiceRel rel = (PartyServiceRel)involvementMgr.makeRel(PartyServiceRel.class);
			rel.setService(service);
			rel.setParty(party);
			InvRoleSpecification roleSpec = null;
			Collection<InvRoleSpecification> roleSpecs = null;
			// When no role spec has this name, the rel is saved without a from-entity role key.
			roleSpecs = f.findByName(InvRoleSpecification.class, roleSpecName);
			if (! Utils.isEmpty(roleSpecs)) {
				Set<PartyRole> rolesLocal = party.getInvRoles();
				PartyRole role = null;
				roleSpec  = roleSpecs.iterator().next();
				// Picks the party's role whose specification name equals the role spec's name. If
				// the party holds no such role, the role key stays unset.
				for (PartyRole roleLoop : rolesLocal) {
					if (roleLoop.getSpecification().getName().equals(roleSpec.getName())) {
						role = roleLoop;
						break;
					}
				}
				if (role != null) {
					// The role's oid is stored as the rel's from-entity role key, tying the link
					// to that particular role of the party.
					rel.setFromEntityRoleKey(role.getOid());	
				}
			}

			// Save the Rel
			involvementMgr.createRel(rel);

		} finally {
			if (f != null) {
				f.close();
			}
			if (isBIContext) {
				biMgr.switchContext(currentBI, null);
			}
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * Finds the service configuration items whose toEntityClass and toEntityRef point at the given
	 * assignment. With a null scv it searches across all configurations, otherwise only within
	 * scv.
	 */
	public List<ServiceConfigurationItem> getServiceConfigurationItems(
			ServiceConfigurationVersion scv, Assignment assignment) throws ValidationException {	
		List<ServiceConfigurationItem> configItems = new ArrayList<ServiceConfigurationItem>();
		Finder f = PersistenceHelper.makeFinder();

		try {	
			String filter = "o.toEntityClass IS NOT NULL" +
				" AND o.toEntityRef IS NOT NULL ";
			filter+= " AND o.toEntityClass = :param_class";
			filter+= " AND o.toEntityRef  = :param_ref";
			String[] params = { "param_class", "param_ref" };
			// Only the simple class name is stored in toEntityClass, so "pkg.FooAssignment" is
			// matched as "FooAssignment".
			String fullClassName = assignment.getClass().getName();
			String assignmentClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
			Object[] values = { assignmentClassName, assignment.getEntityId() };
			
			if (scv != null) {
				filter+= " AND o.configuration = :param_configuration";
				params = new String[]{ "param_class", "param_ref" , "param_configuration"};
				// params and values are matched by position, so any added parameter must go into
				// both arrays at the same index.
				values = new Object[]{ assignmentClassName, assignment.getEntityId(), scv };
			}
			
			// Unlike most methods here, this one runs no policy check; it only closes the finder.
			f.setResultClass(ServiceConfigurationItem.class);
			f.setJPQLFilter(filter);	
			f.setParameters(params, values);
			
			Collection<ServiceConfigurationItem> matchList = null;
			matchList = f.findMatches();
			// Never returns null; when nothing matches, the result is an empty list.
			if (!Utils.isEmpty(matchList)) {
				configItems.addAll(matchList);
			}					
		} finally {
			if (f != null) {
				f.close();
			}
		}
			
		return configItems;
	}
	
	/**
	 * Same query as the Assignment overload, but matched against a ConfigurationReference's simple
	 * class name and entity id.
	 */
	public List<ServiceConfigurationItem> getServiceConfigurationItems(
			ServiceConfigurationVersion scv, ConfigurationReference reference) throws ValidationException {	
		List<ServiceConfigurationItem> configItems = new ArrayList<ServiceConfigurationItem>();
		Finder f = PersistenceHelper.makeFinder();

		try {
			String filter = "o.toEntityClass IS NOT NULL" +
				" AND o.toEntityRef IS NOT NULL ";
			filter+= " AND o.toEntityClass = :param_class";
			filter+= " AND o.toEntityRef  = :param_ref";
			String[] params = { "param_class", "param_ref" };
			String fullClassName = reference.getClass().getName();
			// For example, "pkg.FooReference" becomes "FooReference" before being compared with
			// toEntityClass.
			String referenceClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
			Object[] values = { referenceClassName, reference.getEntityId() };
			
			if (scv != null) {
				filter+= " AND o.configuration = :param_configuration";
				params = new String[]{ "param_class", "param_ref" , "param_configuration"};
				values = new Object[]{ referenceClassName, reference.getEntityId(), scv };
			}
			
			f.setResultClass(ServiceConfigurationItem.class);
			f.setJPQLFilter(filter);	
			f.setParameters(params, values);
			
			Collection<ServiceConfigurationItem> matchList = null;
			matchList = f.findMatches();
			if (!Utils.isEmpty(matchList)) {
				configItems.addAll(matchList);
			}					
		} finally {
			if (f != null) {
				f.close();
			}
		}
			
		return configItems;
	}
	
	
	
	/**
	 * Collects every descendant of the given items, but not the items themselves, by recursing
	 * into each item's children. For A with children B and C, where B has child D, the result is
	 * [B, C, D]: direct children are added first, then their descendants.
	 */
	public List<ServiceConfigurationItem> getAllChildServiceConfigurationItems(List<ServiceConfigurationItem> items) throws ValidationException {
		List<ServiceConfigurationItem> returnList = new ArrayList<ServiceConfigurationItem>();
		List<ServiceConfigurationItem> tempList = null; 
		try {
			if (Utils.isEmpty(items))
			{
				// An empty list will be returned
			}
			else
			{
				for (ServiceConfigurationItem item: items) {
					tempList = item.getChildConfigItems();
					if (! Utils.isEmpty(tempList))
					{
						returnList.addAll(tempList);
						returnList.addAll(getAllChildServiceConfigurationItems(tempList));
					}
				}	
			}
		}
		catch (Exception e)
		{
			// The caught exception's message is passed as the message key and the exception itself
			// is not passed on, so the original stack trace is not kept here.
			log.validationException(e.getMessage(), new IllegalArgumentException(), new Object());
		}
		return returnList;
	}
	
	
	/**
	 * Return all child service configuration items that match the given child name.
	 * 
	 * @param item ServiceConfigurationItem The parent config item
	 * @param matchingName String the name we want to match
	 * @return a list of zero or more matching children.
	 * @throws ValidationException 
	 */
	public List<ServiceConfigurationItem> getAllChildServiceConfigurationItemsMatching(ServiceConfigurationItem item, String matchingName) 
		throws ValidationException {
		// Wraps the single item in a list so the descendant walk leaves the item itself out, then
		// keeps only the descendants at any depth whose name exactly equals matchingName.
		List<ServiceConfigurationItem> returnList = new ArrayList<ServiceConfigurationItem>();
		try {
			List<ServiceConfigurationItem> items = new ArrayList<ServiceConfigurationItem>();
			items.add(item);
			List<ServiceConfigurationItem>tempList =getAllChildServiceConfigurationItems(items);
			if (Utils.isEmpty(tempList))
			{
				// An empty list will be returned
			}
			else
			{
				for (ServiceConfigurationItem sci: tempList) {
					// A null matchingName throws inside the try block and is reported by the catch
					// block below.
					if (matchingName.equals(sci.getName()))
					 {
						returnList.add(sci);
					}
				}	
			}
		}
		catch (Exception e)
		{
			log.validationException(e.getMessage(), new IllegalArgumentException(), new Object());
		}
		return returnList;
	}
	
	public boolean checkItemAssignedReferenced(ServiceConfigurationVersion scv,
			String itemName) throws ValidationException {
		try {	
			// Looks the item up through the ServiceManager from CommonHelper rather than through
			// this instance, then checks only the first item with that name.
			ServiceManager serviceManager = CommonHelper.makeServiceManager();
			ServiceConfigurationItem item = null;
			List<ServiceConfigurationItem> items = serviceManager.findServiceConfigItemByName(scv, itemName);
			if (Utils.isEmpty(items))
			{
				return false;
			}
			item = items.get(0);
			return checkItemAssignedReferenced(scv, item);
		} finally {
			RequestPolicyHelper.checkPolicy();
		}		
	}
	
	/**
	 * Returns true when the item, or its dependent child item if it has one, is assigned or
	 * pending assign, or else referenced or pending reference. An assignment in any other state
	 * falls through to the reference check.
	 */
	public boolean checkItemAssignedReferenced(ServiceConfigurationVersion scv,ServiceConfigurationItem entityConfigItem) 
		throws ValidationException {
		try {
			ServiceConfigurationItem item = null;
			
			if (entityConfigItem == null)
			{
				return false;
			}
			// If the item is on the Product Side, find its component entity
			item = entityConfigItem.getDepChildConfigItem();
			if (item == null)
			{
				item = entityConfigItem;
			}
			if (item.getAssignment() != null)
			{
				AssignmentState state = item.getAssignment().getAdminState();
				// Only ASSIGNED and PENDING_ASSIGN count; other assignment states leave the
				// decision to the reference check below.
				if (state.equals(AssignmentState.ASSIGNED)
					|| state.equals(AssignmentState.PENDING_ASSIGN))
				{
					return true;
				}
			}
			
			if (item.getReference() == null)
			{
				return false;
			} 
			else
			{
				ConfigurationReferenceState state = item.getReference().getAdminState();
				// Only REFERENCED and PENDING_REFERENCE count as referenced.
				if (state.equals(ConfigurationReferenceState.REFERENCED)
						|| state.equals(ConfigurationReferenceState.PENDING_REFERENCE))
				{
					return true;
				}
			}
		} finally {
			RequestPolicyHelper.checkPolicy();
		}
		return false;
	}

	/**
	 * Saves a single version through the configuration manager for its runtime class and returns
	 * the first version in the updated list. A null input gives null.
	 */
	@SuppressWarnings("unchecked")
	public ServiceConfigurationVersion updateServiceConfigurationVersion(
			ServiceConfigurationVersion scv) throws ValidationException {
		try {
			if(scv == null)
			{
				return null;
			}
			
			Collection<InventoryConfigurationVersion> versions = new ArrayList<InventoryConfigurationVersion>();
			versions.add(scv);
			BaseConfigurationManager configManager = PersistenceHelper.makeConfigurationManager(scv.getClass());
			List<InventoryConfigurationVersion> scvs = configManager.updateConfiguration(versions);

			// Errors collected by the feedback provider during the update are reported as a
			// processing error.
			if (FeedbackProviderImpl.hasErrors())
			{
				log.validationException("commonTechPack.processError",
					new IllegalArgumentException(),new Object[] {});
			}
			return (ServiceConfigurationVersion)scvs.get(0);		

		} finally {
			RequestPolicyHelper.checkPolicy();
		}
	}
	
	/**
	 * Returns the latest in-progress version as it is. Otherwise, if a completed version exists,
	 * it creates a new version effective now; otherwise it creates a version from the named spec.
	 * With no completed version and an empty spec name it returns null.
	 */
	public InventoryConfigurationVersion getServiceConfigurationVersion(
			Service svc, String configSpecName) throws ValidationException {
		try {
			if (svc == null) {
				return null;
			}
	
			ServiceConfigurationVersion version = null;
			ServiceConfigurationManager scm = PersistenceHelper
					.makeServiceConfigurationManager();

			// find latest in progress config
			InventoryConfigurationVersion inProgressConfig = null;
			inProgressConfig = getLatestServiceConfigurationVersionForState(svc,
					BusinessInteractionState.IN_PROGRESS);
			if (inProgressConfig != null) {
				return inProgressConfig;
			}

			// find latest completed config
			InventoryConfigurationVersion completedConfig = null;
			completedConfig = getLatestServiceConfigurationVersionForState(svc,
					BusinessInteractionState.COMPLETED);
			if (completedConfig != null) {
				// The context is set to the service before makeConfigurationVersion is called.
				scm.setConfigurationContext(svc);
				InventoryConfigurationVersion config = scm
						.makeConfigurationVersion(svc);
				// The new version takes effect at the moment of the call.
				Date effDate = new Date();
				config.setEffDate(effDate);
				version = (ServiceConfigurationVersion) scm
						.createConfigurationVersion(svc, config);
			} else {
				// configSpecName is only used when the service has neither an in-progress nor a
				// completed version.
				if (!Utils.isEmpty(configSpecName)) {
					CommonManager commonManager = CommonHelper
							.makeCommonManager();
					InventoryConfigurationSpec invConfigSpec = (InventoryConfigurationSpec) commonManager
							.findAndValidateSpecification(configSpecName);
					if (invConfigSpec == null) {
						log.validationException("commonTechPack.specificationError",
								new IllegalArgumentException(), configSpecName);
					}
	
					version = (ServiceConfigurationVersion) scm.createConfigurationVersion(svc, null,
							invConfigSpec);
				}
			}
			return version;
		} finally {
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * Convenience method to get the first service configuration version of
	 * the service in the given state.
	 *
	 * @param svc Service
	 * @param state BusinessInteractionState
	 * @return InventoryConfigurationVersion, or null if there is none
	 * @throws ValidationException
	 */
	public InventoryConfigurationVersion getLatestServiceConfigurationVersionForState(
			Service svc, BusinessInteractionState state)
			throws ValidationException {

		ServiceConfigurationManager scm = PersistenceHelper
				.makeServiceConfigurationManager();
		List<InventoryConfigurationVersion> configs = scm.getEntityConfigurationVersions(svc, state);

		InventoryConfigurationVersion latestConfig = null;

		// pick the first version for the given state
		for (InventoryConfigurationVersion config : configs) {
			latestConfig = config;
			break;
		}
		return latestConfig;
	}
	
	/**
	 * Finds a service by exact name. An empty name or no match gives null, and more than one
	 * service with the name is reported as a duplicate before the first one is taken.
	 */
	public Service findServiceProfileByName(String profileName) throws ValidationException {

		Finder f = PersistenceHelper.makeFinder();

		try {
			Collection<Service> profiles = null;
			Service profile = null;
			if (! Utils.isEmpty(profileName))
			{
				profiles = f.findByName(Service.class,profileName);
				if (Utils.isEmpty(profiles)) {
					return null;
				}
	
				if (profiles.size() > 1) {
					log.validationException("commonTechPack.duplicateServiceProfile", 
						new IllegalArgumentException(), profileName);					
				}
				profile = profiles.iterator().next();
			}
			return profile;

		} finally {
			if (f != null) {
				f.close();
			}
			RequestPolicyHelper.checkPolicy();
		}
	}

	/**
	 * Builds one EQUALS characteristic criterion per CharacteristicData and searches services with
	 * them together. With empty data, the search runs with no characteristic criteria added.
	 */
	public List<Service> findServiceProfileByChar(CharacteristicData[] characteristicData, String profileName) throws ValidationException {	
		try {
			oracle.communications.inventory.api.service.ServiceManager serviceManager = 
							PersistenceHelper.makeServiceManager();
			ServiceSearchCriteria criteria = serviceManager.makeServiceSearchCriteria();
			Collection<Service> profiles = null;
		
			if (! Utils.isEmpty(characteristicData))
			{
				CriteriaItem item = null;
				List<CriteriaItem> itms = new ArrayList<CriteriaItem>();
				for (CharacteristicData c : characteristicData) {
					item = criteria.makeCriteriaItem();
					item.setName(c.getName());
					// Only the first value of each characteristic is matched; any further values
					// are ignored.
					item.setValue(c.getValue()[0]);
					item.setOperator(CriteriaOperator.EQUALS);
					item.setCriteriaClass(ServiceCharacteristic.class);
					itms.add(item);
				}
				criteria.addCharacteristicData(itms);
			}
			profiles = serviceManager.findServices(criteria);
			List<Service> serviceList = new ArrayList<Service>();
			// Copies the results into a new list so the caller gets a List rather than the
			// finder's Collection.
			serviceList.addAll(profiles);
			return serviceList;
		} finally {
			RequestPolicyHelper.checkPolicy();
		}
	}
	
	/**
	 * Get the service based on Service Id or External Id
	 * @param serviceId String serviceId
	 * @param extObjId String external object Id
	 * @return Service - Returns null if no service is found
	 * @throws ValidationException
	 */
	public  Service getService(String serviceId, String extObjId) throws ValidationException {
		
		try {
			oracle.communications.inventory.api.service.ServiceManager serviceMgr = PersistenceHelper.makeServiceManager(); 
			
			Service service = null;
			
			if (Utils.isEmpty(serviceId) && Utils.isEmpty(extObjId)) {
				return null;
			} 
			if (! Utils.isEmpty(serviceId)) {
				ServiceSearchCriteria serviceSearch = serviceMgr.makeServiceSearchCriteria();
				CriteriaItem crit = serviceSearch.makeCriteriaItem();
				crit.setOperator(CriteriaOperator.EQUALS);
				crit.setValue(serviceId);
				serviceSearch.setId(crit);
				List<Service> results = serviceMgr.findServices(serviceSearch);
				if (!Utils.isEmpty(results)) {
					service = results.iterator().next();
				} 
			} else if (!Utils.isEmpty(extObjId)) {
				ServiceSearchCriteria serviceSearch = serviceMgr.makeServiceSearchCriteria();
				CriteriaItem crit = serviceSearch.makeCriteriaItem();
				crit.setOperator(CriteriaOperator.EQUALS);
				crit.setValue(extObjId);
				serviceSearch.setExternalObjectId(crit);
				List<Service> results = serviceMgr.findServices(serviceSearch);
				
				if (Utils.isEmpty(results)) {
					return null;
				}
				
				if (results.size() > 1) 
				{
					StringBuffer sb = new StringBuffer();
					for (Service b: results) 
					{
						// The ids are joined with ", " for the error message.
						sb.append(b.getId()).append(", ");
					}
					
					// strip the trailing ", " separator
					sb.delete(sb.length()-2,sb.length());
					
					// Reported as a validation error and followed by a null return, so the caller
					// gets no service when the external id is ambiguous.
					log.validationError("service.serviceFoundMultiple"
							,new Object[] {sb.toString(),extObjId});
					return null;
				}
				service = results.iterator().next();
			}
			
			return service;

		} finally {
			RequestPolicyHelper.checkPolicy();
		}
	}

}
