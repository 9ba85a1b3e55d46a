/* Stand-in for the inventory server's API (stubs/): the XML type of an entity. */
package oracle.communications.inventory.xmlbeans;

public class PhysicalDeviceType extends EntityType {
}
