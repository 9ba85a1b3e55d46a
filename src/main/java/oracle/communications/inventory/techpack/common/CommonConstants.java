/*
 * Holds one shared public string constant and has no behavior.
 */
package oracle.communications.inventory.techpack.common;

/**
 * Contains common constants.
 */
public class CommonConstants {
    public static final String SPEC_ADDRESS_SERVICE_LOCATION = "serviceLocation";

}
