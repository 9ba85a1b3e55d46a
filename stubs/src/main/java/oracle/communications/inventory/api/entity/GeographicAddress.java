/* Stand-in for the inventory server's API (stubs/): a kind of place. */
package oracle.communications.inventory.api.entity;

public class GeographicAddress extends GeographicPlace {
}
