/* Stand-in for the inventory server's API (stubs/): how two places relate. */
package oracle.communications.inventory.api.entity;

public enum RelType {
    HIERARCHICAL;

    public String getValue() { return name(); }
}
