/* Stand-in for the inventory server's API (stubs/): a telephone number; its id is the number. */
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

public class TelephoneNumber extends Persistent {
}
