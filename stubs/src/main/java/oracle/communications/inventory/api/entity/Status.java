/* Stand-in for the inventory server's API (stubs/): the state of an entity's life. */
package oracle.communications.inventory.api.entity;

public enum Status {
    ACTIVE, INACTIVE;

    public String getValue() { return name(); }
}
