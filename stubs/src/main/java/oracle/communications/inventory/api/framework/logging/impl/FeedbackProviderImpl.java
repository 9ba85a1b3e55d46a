/* Stand-in for the inventory server's API (stubs/): the errors recorded during a request. */
package oracle.communications.inventory.api.framework.logging.impl;

import java.util.ArrayList;
import java.util.List;

public class FeedbackProviderImpl {
    private static final List<String> errors = new ArrayList<String>();

    public static void addError(String key) { errors.add(key); }

    public static boolean hasErrors() { return !errors.isEmpty(); }

    public static void clear() { errors.clear(); }
}
