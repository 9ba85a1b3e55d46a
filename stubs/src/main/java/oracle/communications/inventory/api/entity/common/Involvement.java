/* Stand-in for the inventory server's API (stubs/): a relation between two entities. */
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

public abstract class Involvement extends Persistent {
}
