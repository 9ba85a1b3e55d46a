/* Stand-in for the inventory server's API (stubs/): the state of an assignment. */
package oracle.communications.inventory.api.entity;

public enum AssignmentState {
    ASSIGNED, PENDING_ASSIGN, UNASSIGNED
}
