/* Stand-in for the inventory server's API (stubs/): one search condition. */
package oracle.communications.platform.persistence;

public class CriteriaItem {
    private String name;
    private String value;
    private CriteriaOperator operator = CriteriaOperator.EQUALS;
    private Class<?> criteriaClass;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public void setValue(String value) { this.value = value; }

    public void setOperator(CriteriaOperator operator) { this.operator = operator; }

    public void setCriteriaClass(Class<?> criteriaClass) { this.criteriaClass = criteriaClass; }

    /** Whether the actual value meets this condition. */
    public boolean matches(String actual) {
        if (value == null || actual == null)
            return value == actual;
        return operator == CriteriaOperator.EQUALS_IGNORE_CASE ? value.equalsIgnoreCase(actual) : value.equals(actual);
    }
}
