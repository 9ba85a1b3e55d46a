/*
 * Helper operations for inventory tech packs that find or create addresses, service locations,
 * parties and inventory groups, validate specifications and group names, and manage the current
 * transaction. Lookup methods turn XML bean input (GeographicAddressType, PartyType) into search
 * criteria. The get methods first search and create only when nothing matches, and creation goes
 * through createLiveEntity, which runs outside the caller's business interaction. Most methods end
 * in a finally block that closes any Finder they opened and calls RequestPolicyHelper.checkPolicy
 * on every exit, including early null returns. commitAndStartTransaction commits the active user
 * transaction and begins a new one, in that order.
 */
package oracle.communications.inventory.techpack.common.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.transaction.UserTransaction;

import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.common.BaseInvManager;
import oracle.communications.inventory.api.common.EntityUtils;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCharacteristic;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PlaceCharacteristic;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Involvement;
import oracle.communications.inventory.api.equipment.EquipmentManager;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.api.framework.policy.RequestPolicyHelper;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.group.InventoryGroupManager;
import oracle.communications.inventory.api.group.InventoryGroupSearchCriteria;
import oracle.communications.inventory.api.logicaldevice.account.LogicalDeviceAccountManager;
import oracle.communications.inventory.api.number.TelephoneNumberManager;
import oracle.communications.inventory.api.party.PartyManager;
import oracle.communications.inventory.api.party.PartySearchCriteria;
import oracle.communications.inventory.api.place.PlaceManager;
import oracle.communications.inventory.api.place.PlaceSearchCriteria;
import oracle.communications.inventory.api.role.RoleManager;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.api.specification.SpecSearchCriteria;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.techpack.common.CommonConstants;
import oracle.communications.inventory.techpack.common.CommonManager;
import oracle.communications.inventory.xmlbeans.GeographicAddressType;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;

/**
 * Implements CommonManager on top of BaseInvManager and gets every inventory manager from
 * PersistenceHelper per call, so the only instance state is the logger.
 */
public class CommonManagerImpl extends BaseInvManager implements CommonManager {

  /**
   * Logger for the whole class; it reports missing specifications, duplicate parties, unsupported
   * entity types and commit errors under "commonTechPack.*" message keys.
   */
  protected Log log = LogFactory.getLog();

  @Override
  public List<InventoryGroup> findServingAreaForServiceAddress (GeographicAddress serviceAddress, String charName,
          String inventoryGroupSpecName) throws ValidationException {
    // The finder is opened here so the finally block can close it on each exit path; the location
    // lookup below goes through it.
    Finder f = PersistenceHelper.makeFinder();
    try {
      // Both a service address and a characteristic name are needed; otherwise the method returns
      // null, not an empty list.
      if (serviceAddress != null && !Utils.isEmpty(charName)) {
        String charValue = null;
        Set<PlaceCharacteristic> values = serviceAddress.getCharacteristics();
        // Takes the value of the first characteristic whose name equals charName exactly. For
        // example, charName "servingArea" with a characteristic servingArea=AREA-7 gives charValue
        // "AREA-7".
        for (PlaceCharacteristic value : values) {
          String name = value.getName();
          if (name.equals(charName)) {
            charValue = value.getValue();
            break;
          }
        }
        // The characteristic value is used as the name of a GeographicLocation, which links the
        // address to the location that carries its serving area groups.
        Collection<GeographicLocation> places = f.findByName(GeographicLocation.class, charValue);
        GeographicLocation place = null;
        List<InventoryGroup> groups = null;
        // When several locations share the name, only the first one the finder returns is used.
        // When none is found, groups stays null and null is returned.
        if (!Utils.isEmpty(places)) {
          place = places.iterator().next();
          groups = findInvGroups(place, inventoryGroupSpecName);
        }
        return groups;
      } else
        return null;
    } finally {
      if (f != null) {
        f.close();
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * Finds the Inventory Groups Related to Location
   * 
   * @param location
   *          GeographicLocation
   * @param inventoryGroupSpecName
   *          Name of the InventoryGroup Specification
   * @return List of InventoryGroup Objects
   * @throws ValidationException
   */
  private List<InventoryGroup> findInvGroups (GeographicLocation location, String inventoryGroupSpecName)
          throws ValidationException {
    Finder f = PersistenceHelper.makeFinder();
    try {
      if (location != null) {
        // Collects inventory groups from the location's PlaceInventoryGroupRel involvements. Other
        // involvement types and relations with no group are skipped.
        List<InventoryGroup> invGroupsReturn = new ArrayList<InventoryGroup>();
        PlaceManager placeMgr = PersistenceHelper.makePlaceManager();
        List<Involvement> involvements = placeMgr.getInvolvementsForPlace(InventoryGroup.class, location);
        for (Involvement involvement : involvements) {
          if (involvement instanceof PlaceInventoryGroupRel) {
            InventoryGroup invGroup = ((PlaceInventoryGroupRel) involvement).getInventoryGroup();
            if (invGroup != null) {
              invGroupsReturn.add(invGroup);
            }
          }
        }
        List<InventoryGroup> returnList = new ArrayList<InventoryGroup>();
        // Filter based on spec
        if (!Utils.isEmpty(inventoryGroupSpecName)) {
          for (InventoryGroup group : invGroupsReturn) {
            if ((group.getSpecification() != null) && (group.getSpecification().getName().equals(inventoryGroupSpecName))) {
              returnList.add(group);
            }
          }
        } else {
          returnList.addAll(invGroupsReturn);
        }
        return returnList;
      } else {
        // A null location gives null rather than an empty list, so callers must handle both.
        return null;
      }
    } finally {
      if (f != null) {
        f.close();
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * Finds the addresses based on name,specification and list of Characteristics
   * 
   * @param type
   *          GeographicAddressType
   * @return List of GeographicAddress Objects
   * @throws ValidationException
   */
  @Override
  public List<GeographicAddress> findAddress (GeographicAddressType type) throws ValidationException {
    Finder f = PersistenceHelper.makeFinder();
    try {
      // A null input returns null, while a non-null input with no usable criteria returns an empty
      // list.
      if (type == null)
        return null;

      List<GeographicPlace> places = null;
      List<GeographicAddress> addressList = new ArrayList<GeographicAddress>();
      PlaceManager placeMgr = PersistenceHelper.makePlaceManager();
      PlaceSearchCriteria criteria = placeMgr.makePlaceSearchCriteria();
      if (type instanceof GeographicAddressType) {
        SpecificationType specType = type.getSpecification();
        CriteriaItem item = criteria.makeCriteriaItem();
        // hasItem records whether at least one criterion (spec, name or characteristic) was set.
        // Without one, the search below would not be filtered.
        boolean hasItem = false;
        String specName = null;
        if (specType != null) {
          specName = specType.getName();
        }
        // The spec filter is added only if the named PlaceSpecification exists. An unknown spec
        // name is silently ignored rather than narrowing the search to nothing.
        if (!Utils.isEmpty(specName)) {
          PlaceSpecification spec = (PlaceSpecification) PersistenceHelper.makeSpecManager().findSpecification(
                  PlaceSpecification.class, specName);
          if (spec != null) {
            PlaceSpecification[] ps = new PlaceSpecification[1];
            ps[0] = spec;
            criteria.setPlaceSpecs(ps);
            hasItem = true;
          }
        }
        String name = type.getName();
        if (!Utils.isEmpty(name)) {
          item = criteria.makeCriteriaItem();
          item.setValue(name);
          item.setOperator(CriteriaOperator.EQUALS);
          criteria.setName(item);
          hasItem = true;
        }
        // Each property becomes an EQUALS criterion on a place characteristic, and all of them are
        // added together. For example, properties city=Springfield and zip=12345 give two
        // characteristic criteria.
        List<PropertyType> props = type.getPropertyList();
        if (!Utils.isEmpty(props)) {
          List<CriteriaItem> itms = new ArrayList<CriteriaItem>();
          for (PropertyType p : props) {
            item = criteria.makeCriteriaItem();
            item.setName(p.getName());
            item.setValue(p.getValue());
            item.setOperator(CriteriaOperator.EQUALS);
            item.setCriteriaClass(PlaceCharacteristic.class);
            itms.add(item);
          }
          hasItem = true;
          criteria.addCharacteristicData(itms);
        }
        // Returning early with the empty list keeps an input that has no spec, name or properties
        // from matching every address.
        if (!hasItem)
          return addressList;
        places = placeMgr.findGeographicPlaces(criteria, GeographicAddress.class);
        // Only GeographicAddress results are kept, even though the search returns GeographicPlace.
        for (GeographicPlace place : places) {
          if (place instanceof GeographicAddress)
            addressList.add((GeographicAddress) place);
        }
      }
      return addressList;
    } finally {
      if (f != null) {
        f.close();
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * Finds the Party based on Specification and name
   * 
   * @param type
   * @return
   * @throws ValidationException
   */
  @Override
  public List<Party> findParty (PartyType type) throws ValidationException {
    Finder f = PersistenceHelper.makeFinder();
    try {
      if (type == null)
        return null;

      // partyList starts as null, so an input with no usable criteria gets null back. findAddress
      // returns an empty list in the same case.
      List<Party> partyList = null;
      PartyManager partyMgr = PersistenceHelper.makePartyManager();
      PartySearchCriteria criteria = partyMgr.makePartySearchCriteria();
      boolean hasItem = false;
      if (type instanceof PartyType) {
        SpecificationType specType = type.getSpecification();
        CriteriaItem item = criteria.makeCriteriaItem();
        String specName = null;
        if (specType != null) {
          specName = specType.getName();
        }
        // As in findAddress, a spec name that does not resolve to a PartySpecification adds no
        // filter.
        if (!Utils.isEmpty(specName)) {
          PartySpecification spec = (PartySpecification) PersistenceHelper.makeSpecManager().findSpecification(
                  PartySpecification.class, specName);
          if (spec != null) {
            criteria.setPartySpecification(spec);
            hasItem = true;
          }
        }
        String name = type.getName();
        if (!Utils.isEmpty(name)) {
          item = criteria.makeCriteriaItem();
          item.setValue(name);
          item.setOperator(CriteriaOperator.EQUALS);
          criteria.setName(item);
          hasItem = true;
        }
        // Properties become EQUALS criteria against PartyCharacteristic values.
        List<PropertyType> props = type.getPropertyList();
        if (!Utils.isEmpty(props)) {
          List<CriteriaItem> items = new ArrayList<CriteriaItem>();
          for (PropertyType p : props) {
            item = criteria.makeCriteriaItem();
            item.setName(p.getName());
            item.setValue(p.getValue());
            item.setOperator(CriteriaOperator.EQUALS);
            item.setCriteriaClass(PartyCharacteristic.class);
            items.add(item);
          }
          hasItem = true;
          criteria.addCharacteristicData(items);
        }
        if (!hasItem)
          return partyList;
      }
      // Searches with every criterion collected above. getParty and checkPartyServiceRel treat
      // more than one result as a duplicate.
      partyList = partyMgr.findParty(criteria);
      return partyList;
    } finally {
      if (f != null) {
        f.close();
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * creates the address for a given Specification
   * 
   * @param type
   * @return
   * @throws ValidationException
   */
  @Override
  public GeographicAddress createAddress (GeographicAddressType type, String specName) throws ValidationException {
    try {
      if (type == null)
        return null;

      GeographicAddress address = null;
      PlaceManager placeManager = PersistenceHelper.makePlaceManager();
      address = (GeographicAddress) placeManager.makeGeographicPlace(GeographicAddress.class);
      // Fills in the spec name on the caller's own GeographicAddressType when it is missing or
      // empty. The passed bean is changed, and a spec name already present wins over specName.
      if (type.getSpecification() == null) {
        SpecificationType result = SpecificationType.Factory.newInstance();
        result.setName(specName);
        type.setSpecification(result);
      } else {
        if (Utils.isEmpty(type.getSpecification().getName()))
          type.getSpecification().setName(specName);
      }

      // EntityUtils.populate copies the bean's fields onto the new transient address, and
      // createLiveEntity then persists it outside any current business interaction.
      EntityUtils.populate(address, type);
      address = createLiveEntity(address);

      return address;
    } finally {
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * Creates the GeographicLocation for a Service Address
   * 
   * @param address
   * @return
   * @throws ValidationException
   */
  @Override
  public GeographicLocation createGeoLocationForServiceAddress (GeographicAddress address) throws ValidationException {
    Finder f = PersistenceHelper.makeFinder();
    try {
      if (address == null)
        return null;

      PlaceManager placeManager = PersistenceHelper.makePlaceManager();
      // Create Place
      GeographicLocation loc = (GeographicLocation) placeManager.makeGeographicPlace(GeographicLocation.class);
      // When the address has no name, the location name is built from its characteristic values,
      // each followed by a space. Values "12" and "Main" give "12 Main " (the order follows the
      // set's iteration). With no name and no characteristics the location is left unnamed.
      String nameString = "";
      if (!Utils.isEmpty(address.getName())) {
        loc.setName(address.getName());
      } else {
        Set<PlaceCharacteristic> chars = address.getCharacteristics();
        if (!Utils.isEmpty(chars)) {
          for (PlaceCharacteristic value : chars) {
            nameString = nameString + value.getValue() + " ";
          }
          loc.setName(nameString);
        }
      }
      // Create Relation
      PlaceSpecification spec = (PlaceSpecification) PersistenceHelper.makeSpecManager().findSpecification(
              PlaceSpecification.class, CommonConstants.SPEC_ADDRESS_SERVICE_LOCATION);
      // The location must use the service location specification from CommonConstants. When it is
      // not found, the failure is reported through log.exception with that spec name.
      if (spec != null)
        loc.setSpecification(spec);
      else
        log.exception("commonTechPack.specRequired", new IllegalArgumentException(), CommonConstants.SPEC_ADDRESS_SERVICE_LOCATION);

      // The location becomes the hierarchical parent of the address. findLocationForServiceAddress
      // later follows this relation from the address's parent places to find the location again.
      PlaceRel rel = placeManager.makePlaceRel();
      rel.setParent(loc);
      rel.setChild(address);
      rel.setRelType(RelType.HIERARCHICAL.getValue());
      Set<PlaceRel> relSet = new HashSet<PlaceRel>();
      relSet.add(rel);
      loc.setChildPlaces(relSet);
      // The location is created outside any business interaction, together with its child relation
      // to the address.
      loc = createLiveEntity(loc);
      return loc;
    } finally {
      if (f != null) {
        f.close();
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * creates the party for a Specification and defaults the roles
   * 
   * @param type
   * @return
   * @throws ValidationException
   */
  @Override
  public Party createParty (PartyType type, String partySpecName, String roleSpecName) throws ValidationException {
    try {
      if (type == null)
        return null;

      Party party = null;
      PartyManager partyManager = PersistenceHelper.makePartyManager();
      party = partyManager.makeParty();
      SpecificationType result = null;
      // Fills in the party spec name on the caller's PartyType in the same way as createAddress:
      // only when the specification is absent or its name is empty.
      if (type.getSpecification() == null) {
        result = SpecificationType.Factory.newInstance();
        result.setName(partySpecName);
        type.setSpecification(result);
      } else {
        if (Utils.isEmpty(type.getSpecification().getName()))
          type.getSpecification().setName(partySpecName);
      }
      EntityUtils.populate(party, type);
      // Create a PartyRole
      Set<PartyRole> rolesLocal = party.getInvRoles();
      // A default role from roleSpecName is added only when the input gave the party no roles, and
      // this happens before the party is persisted.
      if (Utils.isEmpty(rolesLocal)) {
        createPartyRole(party, roleSpecName);
      }
      party = createLiveEntity(party);

      return party;
    } finally {
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * Creates a Party role for the defined Specification
   * 
   * @param party
   * @param roleSpecName
   * @throws ValidationException
   */
  private void createPartyRole (Party party, String roleSpecName) throws ValidationException {
    Finder f = PersistenceHelper.makeFinder();
    try {
      RoleManager manager = PersistenceHelper.makeRoleManager();
      // Builds a PartyRole tied to the party through setRoleEnabled and gives it the
      // InvRoleSpecification named roleSpecName.
      PartyRole partyRole = manager.makePartyRole();
      partyRole.setRoleEnabled(party);
      InvRoleSpecification roleSpec = (InvRoleSpecification) PersistenceHelper.makeSpecManager().findSpecification(
              InvRoleSpecification.class, roleSpecName);
      partyRole.setSpecification(roleSpec);
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } finally {
      if (f != null) {
        f.close();
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * Creates the entity outside of the current business interaction context
   * and returns the newly created entity
   * 
   * @param entity
   *          Entity to be created.
   * @return Newly created entity
   * @throws ValidationException
   */
  @Override
  public <E extends Persistent> E createLiveEntity (final Persistent entity) throws ValidationException {
    // currentBI is read before the try block so the finally block can switch back to it after the
    // entity is created.
    boolean isBIContext = false;
    BusinessInteractionManager biMgr = PersistenceHelper.makeBusinessInteractionManager();
    BusinessInteraction currentBI = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
    try {
      if (entity == null)
        return null;

      E e = null;
      BusinessInteraction newBI = null;
      // When a business interaction is active, the context is switched to a null interaction, so
      // the entity is created live and not as a pending change of that interaction.
      if (currentBI != null) {
        isBIContext = true;
        biMgr.switchContext(newBI, null);
      }

      // Chooses the creation API from the runtime type, checking in this order. Each branch wraps
      // the single entity for a batch create method and returns the first created element, or null
      // if the manager returns nothing.
      if (entity instanceof TelephoneNumber) {
        TelephoneNumberManager manager = PersistenceHelper.makeTelephoneNumberManager();
        List<TelephoneNumber> list = new ArrayList<TelephoneNumber>();
        TelephoneNumber tn = (TelephoneNumber) entity;
        // Telephone numbers are created through createTelephoneNumbers with the entity's id and
        // the entity itself, not through a list wrapper like the other branches.
        list = manager.createTelephoneNumbers(tn.getId(), null, tn);
        if (!Utils.isEmpty(list))
          e = (E) list.get(0);
      } else if (entity instanceof Party) { // basic create
        PartyManager manager = PersistenceHelper.makePartyManager();
        List<Party> list = new ArrayList<Party>();
        Party party = (Party) entity;
        list.add(party);
        list = manager.createParties(list);
        if (!Utils.isEmpty(list))
          e = (E) list.get(0);
      } else if (entity instanceof GeographicPlace) { // basic create
        PlaceManager manager = PersistenceHelper.makePlaceManager();
        List<GeographicPlace> list = new ArrayList<GeographicPlace>();
        GeographicPlace place = (GeographicPlace) entity;
        list.add(place);
        List<? extends GeographicPlace> places = manager.createGeographicPlace(list);
        if (!Utils.isEmpty(places))
          e = (E) places.get(0);
      } else if (entity instanceof LogicalDeviceAccount) { // basic create
        LogicalDeviceAccountManager manager = PersistenceHelper.makeLogicalDeviceAccountManager();
        List<LogicalDeviceAccount> list = new ArrayList<LogicalDeviceAccount>();
        LogicalDeviceAccount lda = (LogicalDeviceAccount) entity;
        list.add(lda);
        list = manager.createLogicalDeviceAccounts(list);
        if (!Utils.isEmpty(list))
          e = (E) list.get(0);
      } else if (entity instanceof PhysicalDevice) { // basic create
        EquipmentManager equipmentManager = PersistenceHelper.makeEquipmentManager();
        List<PhysicalDevice> physicalDeviceList = new ArrayList<PhysicalDevice>();
        PhysicalDevice physicalDevice = (PhysicalDevice) entity;
        physicalDeviceList.add(physicalDevice);
        physicalDeviceList = equipmentManager.createPhysicalDevices(physicalDeviceList);
        if (!Utils.isEmpty(physicalDeviceList))
          e = (E) physicalDeviceList.get(0);
      } else {
        log.error("commonTechPack.entityNotSupported");
      }

      return e;
    } finally {
      // Restores the caller's business interaction only if one was active on entry, including when
      // an exception was thrown.
      if (isBIContext) {
        biMgr.switchContext(currentBI, null);
      }
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * finds the location for a ServiceAddress
   * 
   * @param serviceAddress
   * @return
   * @throws ValidationException
   */
  @Override
  public GeographicLocation findLocationForServiceAddress (GeographicAddress serviceAddress) throws ValidationException {
    try {
      GeographicLocation loc = null;
      if (serviceAddress != null) {
        // Returns the first parent place that is a GeographicLocation. Other parent types are
        // skipped, and with several location parents the set's iteration order decides.
        Set<PlaceRel> rels = serviceAddress.getParentPlaces();
        if (!Utils.isEmpty(rels)) {
          for (PlaceRel rel : rels) {
            if (rel.getParent() instanceof GeographicLocation) {
              loc = (GeographicLocation) rel.getParent();
              break;
            }
          }
        }
      }
      return loc;
    } finally {
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * finds the address defined in the addressType && if not found creates in the
   * system for a given specifciation
   * 
   * @param addressType
   * @return
   * @throws ValidationException
   */
  @Override
  public GeographicAddress getAddress (GeographicAddressType addressType, String specName) throws ValidationException {
    try {
      if (addressType == null)
        return null;

      // Searches by spec, name and properties first. Any match is reused (the first one if
      // several), and an address is created only when nothing matches.
      List<GeographicAddress> addressList = findAddress(addressType);
      GeographicAddress address = null;
      // An input with no search criteria gives an empty list from findAddress, so it always leads
      // to a new address being created.
      if (Utils.isEmpty(addressList)) {
        address = createAddress(addressType, specName);
      } else
        address = addressList.get(0);

      return address;
    } finally {
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * finds the party for the specified partyType or creates a new party for the
   * specifciation name
   * 
   * @param subscriberParam
   * @return
   * @throws ValidationException
   */
  @Override
  public Party getParty (PartyType subscriberParam, String partySpecName, String roleSpecName) throws ValidationException {
    try {
      if (subscriberParam == null)
        return null;

      List<Party> partyList = findParty(subscriberParam);
      Party party = null;
      // No match creates a new party with a default role. More than one match is reported as a
      // duplicate, and on that branch party stays null unless the logging call throws.
      if (Utils.isEmpty(partyList)) {
        party = createParty(subscriberParam, partySpecName, roleSpecName);
      } else if (partyList.size() > 1) {
        log.exception("commonTechPack.duplicateParty", new IllegalArgumentException());
      } else
        party = partyList.get(0);

      return party;
    } finally {
      RequestPolicyHelper.checkPolicy();
    }
  }

  /**
   * 
   * finds the location for a service address & Creates Location for the service
   * address
   * 
   * @param address
   * @return
   * @throws ValidationException
   */
  @Override
  public GeographicLocation getLocation (GeographicAddress address) throws ValidationException {
    try {
      if (address == null)
        return null;
      GeographicLocation loc = null;
      // Reuses an existing parent location of the address, or creates one named after the address
      // and linked to it as a hierarchical child.
      loc = findLocationForServiceAddress(address);
      if (loc == null) {
        loc = createGeoLocationForServiceAddress(address);
      }
      return loc;
    } finally {
      RequestPolicyHelper.checkPolicy();
    }
  }

  @Override
  public CharValue makeCharValue (CharacteristicExtensible<CharValue> characteristicExtensible, String charSpecName, String value)
          throws ValidationException {
    // Returns null unless the entity, the characteristic spec name and the value are all
    // non-empty. An empty value therefore gives no CharValue at all.
    if (characteristicExtensible != null && !Utils.isEmpty(charSpecName) && !Utils.isEmpty(value)) {
      Finder finder = PersistenceHelper.makeFinder();
      try {
        Collection<CharacteristicSpecification> characteristicSpecifications = finder.findByName(
                CharacteristicSpecification.class, charSpecName);
        if (Utils.isEmpty(characteristicSpecifications)) {
          log.validationException("commonTechPack.specRequired", new IllegalArgumentException(), charSpecName);
        }
        // Uses the first characteristic specification with that name. The name and the label are
        // both taken from the specification, not from the input string.
        CharacteristicSpecification characteristicSpecification = characteristicSpecifications.iterator().next();
        // The CharValue is made by the extensible entity, but this method does not add it to the
        // entity's characteristic set.
        CharValue charValue = characteristicExtensible.makeCharacteristicInstance();
        charValue.setName(characteristicSpecification.getName());
        charValue.setLabel(characteristicSpecification.getName());
        charValue.setValue(value);
        charValue.setCharacteristicSpecification(characteristicSpecification);
        return charValue;
      } finally {
        if (finder != null) {
          finder.close();
        }
        RequestPolicyHelper.checkPolicy();
      }
    }
    return null;
  }

  @Override
  public boolean checkPartyServiceRel (ServiceConfigurationVersion scv, PartyType subscriberParam) throws ValidationException {
    Party party = null;
    // Resolves the PartyType with findParty. No match gives false right away, and several matches
    // are reported as duplicates before the relation check.
    List<Party> partyList = findParty(subscriberParam);
    if (Utils.isEmpty(partyList)) {
      return false;
    } else if (partyList.size() > 1) {
      log.exception("commonTechPack.duplicateParty", new IllegalArgumentException());
    } else
      party = partyList.get(0);

    return checkPartyServiceRel(scv, party);
  }

  @Override
  public boolean checkPartyServiceRel (ServiceConfigurationVersion scv, Party party) throws ValidationException {
    // Reads the service from the configuration version and returns true if any PartyServiceRel
    // points to a party with the same id. Ids are compared with equals, not by object identity.
    Service service = (Service) scv.getConfigurable();
    Set<PartyServiceRel> relSet = service.getParty();
    if (Utils.isEmpty(relSet))
      return false;
    for (PartyServiceRel rel : relSet) {
      if (rel.getParty().getId().equals(party.getId())) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public Specification findAndValidateSpecification (String specificationName) throws ValidationException {
    // A null class searches every specification type for the name.
    return findAndValidateSpecification(null, specificationName);
  }
  
  @Override
  public Specification findAndValidateSpecification (Class specClass, String specificationName) throws ValidationException {
    // Validate Specification
    SpecManager specManager = PersistenceHelper.makeSpecManager();
    SpecSearchCriteria specSearchCriteria = specManager.makeSpecSearchCriteria();
    // Name matching is exact (EQUALS). A class filter is applied only when specClass is given.
    CriteriaItem item = specSearchCriteria.makeCriteriaItem();
    item.setValue(specificationName);
    item.setOperator(CriteriaOperator.EQUALS);
    specSearchCriteria.setName(item);
    if (specClass != null) {
      specSearchCriteria.setSpecClass(specClass);
    }
    List<Specification> specList = null;
    // A failure in the search is turned into a SpecificationNotFound validation exception, and so
    // is an empty result. Otherwise the first match is returned.
    try {
      specList = specManager.findSpecifications(specSearchCriteria);
    } catch (Exception e) {
      log.validationException("commonTechPack.SpecificationNotFound", new IllegalArgumentException(), new Object());
    }

    if (specList != null && specList.size() > 0) {
      return specList.get(0);
    } else {
      log.validationException("commonTechPack.SpecificationNotFound", new IllegalArgumentException(), new Object());
    }
    return null;
  }

  @Override
  public List<InventoryGroup> findInventoryGroup (String inventoryGroupName, String specificationName) throws ValidationException {
    // Search for InventoryGroup
    List<InventoryGroup> invGroupList = new ArrayList<InventoryGroup>();
    // The spec must exist as an InventoryGroupSpecification. The cast is valid because
    // findAndValidateSpecification was limited to that class.
    Specification spec = findAndValidateSpecification(InventoryGroupSpecification.class, specificationName);
    InventoryGroupManager inventoryGroupManager = PersistenceHelper.makeInventoryGroupManager();
    InventoryGroupSearchCriteria inventoryGroupSearchCriteria = inventoryGroupManager.makeInventoryGroupSearchCriteria();
    inventoryGroupSearchCriteria.setInventoryGroupSpecs(new InventoryGroupSpecification[] { (InventoryGroupSpecification) spec });
    CriteriaItem nameCriteriaItem = inventoryGroupSearchCriteria.makeCriteriaItem();
    nameCriteriaItem.setCriteriaClass(String.class);
    nameCriteriaItem.setValue(inventoryGroupName);
    // Group names are matched ignoring case, so "Area-1" and "AREA-1" count as the same group
    // under this spec.
    nameCriteriaItem.setOperator(CriteriaOperator.EQUALS_IGNORE_CASE);
    inventoryGroupSearchCriteria.setName(nameCriteriaItem);
    invGroupList.addAll(inventoryGroupManager.findInventoryGroup(inventoryGroupSearchCriteria));
    return invGroupList;
  }

  @Override
  public void validateInventoryGroupName (InventoryGroup inventoryGroup, String specificationName) throws ValidationException {
    // Treats the name as already taken based on how many groups match it, ignoring case. A new
    // (transient) group is rejected if even one group has the name. A persisted group is rejected
    // only if two or more match, since it finds itself. For example, a single match passes for a
    // live group but fails for a transient one.
    String inventoryGroupName = inventoryGroup.getName();
    List<InventoryGroup> igList = findInventoryGroup(inventoryGroupName, specificationName); 
    // For Transient InventoryGroup, if IG with same name exists throw exception
    // For LIVE InventoryGroup, if IG with same name exists & List>1 throw exception

    if ((igList != null && igList.size()>0) && inventoryGroup.isTransient() ||
        (igList != null && igList.size()>1) && !inventoryGroup.isTransient()) {
      log.validationException("commonTechPack.NotAValidInventoryGroup", new IllegalArgumentException(), new Object());
    }
  }

  @Override
  public List<InventoryGroup> findAndValidateInventoryGroup (String inventoryGroupName, String specificationName) throws ValidationException {
    // Reports InventoryGroupNotFound as a validation error when the search is empty, and still
    // returns the list, which may be empty.
    List<InventoryGroup> invGroupList = findInventoryGroup(inventoryGroupName, specificationName);
    if (invGroupList == null || (invGroupList != null && invGroupList.size() < 1)) {
      log.validationError("commonTechPack.InventoryGroupNotFound");
    }
    return invGroupList;
  }
  
  @Override
  public void commitAndStartTransaction() throws Exception
  {
    // A new transaction is started only after a successful commit. If feedback holds errors,
    // nothing is committed and no new transaction begins.
    if (commitTransaction())
    {
      startTransaction();
    }
    else 
    {
      log.validationException("commonTechPack.commitError", new IllegalArgumentException());
    }
  }

  private boolean commitTransaction() throws Exception {
    PersistenceManager pm = null;
    UserTransaction ut = null;

    pm = PersistenceHelper.makePersistenceManager();
    ut = pm.getTransaction();
    // Any error recorded in FeedbackProviderImpl stops the commit, and the method returns false.
    if (!FeedbackProviderImpl.hasErrors()) {
      // Commits only a transaction whose status is STATUS_ACTIVE. With no active transaction it
      // still returns true, so the caller begins a new one anyway.
      if (ut != null && (pm.getTransaction().getStatus() == javax.transaction.Status.STATUS_ACTIVE)) {
        ut.commit();
      }
      return true;
    }
    return false;
  }
  
  private void startTransaction() throws Exception {
    PersistenceManager pm = null;
    UserTransaction ut = null;

    pm = PersistenceHelper.makePersistenceManager();
    ut = pm.getTransaction();
    // Begins a new user transaction on the persistence manager when one is available. With no
    // UserTransaction, nothing happens.
    if (ut != null) {
      ut.begin();
    }
  }
}
