/* Stand-in for the inventory server's API (stubs/): an assignment of a resource to a configuration item. */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.platform.persistence.Persistent;

public class Assignment extends Persistent {
    private AssignmentState adminState;

    public AssignmentState getAdminState() { return adminState; }

    public void setAdminState(AssignmentState adminState) { this.adminState = adminState; }
}
