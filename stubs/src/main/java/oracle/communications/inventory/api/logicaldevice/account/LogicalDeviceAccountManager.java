/* Stand-in for the inventory server's API (stubs/): stores and finds logical device accounts. */
package oracle.communications.inventory.api.logicaldevice.account;

import java.util.List;

import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.platform.persistence.PersistenceHelper;

public class LogicalDeviceAccountManager {
    public List<LogicalDeviceAccount> createLogicalDeviceAccounts(List<LogicalDeviceAccount> accounts) {
        for (LogicalDeviceAccount account : accounts)
            PersistenceHelper.makePersistenceManager().persist(account);
        return accounts;
    }

    public LogicalDeviceAccountSearchCriteria makeLogicalDeviceAccountSearchCriteria() {
        return new LogicalDeviceAccountSearchCriteria();
    }

    public List<LogicalDeviceAccount> findLogicalDeviceAccounts(LogicalDeviceAccountSearchCriteria criteria) {
        return criteria.find(LogicalDeviceAccount.class);
    }
}
