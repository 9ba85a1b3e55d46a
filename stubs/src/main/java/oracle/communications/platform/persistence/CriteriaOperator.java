/* Stand-in for the inventory server's API (stubs/): how a criteria item compares. */
package oracle.communications.platform.persistence;

public enum CriteriaOperator {
    EQUALS, EQUALS_IGNORE_CASE
}
