/* Stand-in for the inventory server's API (stubs/): a kind of specification. */
package oracle.communications.inventory.api.entity;

public class InvRoleSpecification extends Specification {
}
