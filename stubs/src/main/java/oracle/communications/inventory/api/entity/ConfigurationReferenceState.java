/* Stand-in for the inventory server's API (stubs/): the state of a configuration reference. */
package oracle.communications.inventory.api.entity;

public enum ConfigurationReferenceState {
    REFERENCED, PENDING_REFERENCE, UNREFERENCED
}
