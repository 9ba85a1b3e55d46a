/* Stand-in for the inventory server's API (stubs/): the server's per-request policy check, which the stand-in has none of. */
package oracle.communications.inventory.api.framework.policy;

public class RequestPolicyHelper {
    public static void checkPolicy() {
    }
}
