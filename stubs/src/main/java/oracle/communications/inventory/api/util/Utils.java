/* Stand-in for the inventory server's API (stubs/): emptiness checks. */
package oracle.communications.inventory.api.util;

import java.util.Collection;

public class Utils {
    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    public static boolean isEmpty(Collection<?> c) { return c == null || c.isEmpty(); }

    public static boolean isEmpty(Object[] a) { return a == null || a.length == 0; }
}
