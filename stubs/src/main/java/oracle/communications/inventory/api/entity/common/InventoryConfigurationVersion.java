/* Stand-in for the inventory server's API (stubs/): a configuration version of an entity. */
package oracle.communications.inventory.api.entity.common;

import java.util.Date;

import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.platform.persistence.Persistent;

public abstract class InventoryConfigurationVersion extends Persistent {
    private Persistent configurable;
    private BusinessInteractionState state = BusinessInteractionState.IN_PROGRESS;
    private Date effDate;

    public Persistent getConfigurable() { return configurable; }

    public void setConfigurable(Persistent configurable) { this.configurable = configurable; }

    public BusinessInteractionState getState() { return state; }

    public void setState(BusinessInteractionState state) { this.state = state; }

    public void setEffDate(Date effDate) { this.effDate = effDate; }
}
