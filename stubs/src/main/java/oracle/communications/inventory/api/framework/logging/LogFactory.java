/* Stand-in for the inventory server's API (stubs/): gives the log. */
package oracle.communications.inventory.api.framework.logging;

public class LogFactory {
    public static Log getLog() { return new Log(); }
}
