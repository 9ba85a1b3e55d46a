/* Stand-in for the inventory server's API (stubs/): an entity that can belong to inventory groups. */
package oracle.communications.inventory.api.entity.common;

public interface GroupEnabled {
}
