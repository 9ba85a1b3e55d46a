/* Stand-in for the inventory server's API (stubs/): switches the current business interaction. */
package oracle.communications.inventory.api.businessinteraction;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;

public class BusinessInteractionManager {
    public void switchContext(BusinessInteraction bi, Object context) {
        UserEnvironmentFactory.setBusinessInteraction(bi);
    }
}
