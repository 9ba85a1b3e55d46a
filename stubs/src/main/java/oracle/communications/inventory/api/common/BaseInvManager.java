/* Stand-in for the inventory server's API (stubs/): the base of the inventory managers. */
package oracle.communications.inventory.api.common;

public class BaseInvManager {
}
