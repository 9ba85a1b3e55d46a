/* Stand-in for the inventory server's API (stubs/): logs by message key, records errors as feedback and throws. */
package oracle.communications.inventory.api.framework.logging;

import java.util.Arrays;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;

public class Log {
    public void validationException(String key, Throwable cause, Object... args) throws ValidationException {
        throw new ValidationException(key, cause);
    }

    public void exception(String key, Throwable cause, Object... args) throws ValidationException {
        throw new ValidationException(key, cause);
    }

    /** Records an error and goes on. */
    public void validationError(String key, Object... args) {
        FeedbackProviderImpl.addError(key);
        error(key, args);
    }

    public void error(String key, Object... args) {
        System.err.println("ERROR " + key + " " + Arrays.deepToString(args));
    }
}
