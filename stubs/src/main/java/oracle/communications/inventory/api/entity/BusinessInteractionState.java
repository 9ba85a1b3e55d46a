/* Stand-in for the inventory server's API (stubs/): the state of a business interaction or configuration version. */
package oracle.communications.inventory.api.entity;

public enum BusinessInteractionState {
    IN_PROGRESS, COMPLETED
}
