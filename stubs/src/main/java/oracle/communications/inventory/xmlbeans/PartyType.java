/* Stand-in for the inventory server's API (stubs/): the XML type of a party, with its roles. */
package oracle.communications.inventory.xmlbeans;

import java.util.ArrayList;
import java.util.List;

public class PartyType extends EntityType {
    private final List<RoleType> roleList = new ArrayList<RoleType>();

    public List<RoleType> getRoleList() { return roleList; }
}
