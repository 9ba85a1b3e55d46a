/* Stand-in for the inventory server's API (stubs/): the user's environment: the current business interaction. */
package oracle.communications.inventory.api.framework.security.impl;

import oracle.communications.inventory.api.entity.BusinessInteraction;

public class UserEnvironmentFactory {
    private static BusinessInteraction businessInteraction;

    public static BusinessInteraction getBusinessInteraction() { return businessInteraction; }

    public static void setBusinessInteraction(BusinessInteraction bi) { businessInteraction = bi; }
}
