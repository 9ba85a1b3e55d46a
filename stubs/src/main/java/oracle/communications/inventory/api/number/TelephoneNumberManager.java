/* Stand-in for the inventory server's API (stubs/): stores telephone numbers. */
package oracle.communications.inventory.api.number;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.platform.persistence.PersistenceHelper;

public class TelephoneNumberManager {
    /** Stores the template as the number from; the stand-in makes no ranges, so to must be null. */
    public List<TelephoneNumber> createTelephoneNumbers(String from, String to, TelephoneNumber template) {
        if (to != null)
            throw new UnsupportedOperationException("number ranges");
        template.setId(from);
        List<TelephoneNumber> result = new ArrayList<TelephoneNumber>();
        result.add(PersistenceHelper.makePersistenceManager().persist(template));
        return result;
    }
}
