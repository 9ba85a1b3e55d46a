/* Stand-in for the inventory server's API (stubs/): a request that is not valid; its message is the message key. */
package oracle.communications.inventory.api.exception;

public class ValidationException extends Exception {
    public ValidationException(String key, Throwable cause) {
        super(key, cause);
    }
}
