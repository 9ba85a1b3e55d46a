/* Stand-in for the inventory server's API (stubs/): a reference from a configuration item to an entity. */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.platform.persistence.Persistent;

public class ConfigurationReference extends Persistent {
    private ConfigurationReferenceState adminState;

    public ConfigurationReferenceState getAdminState() { return adminState; }

    public void setAdminState(ConfigurationReferenceState adminState) { this.adminState = adminState; }
}
