/* Stand-in for the inventory server's API (stubs/): a business interaction, the context changes are made in. */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

public class BusinessInteraction extends Persistent {
}
