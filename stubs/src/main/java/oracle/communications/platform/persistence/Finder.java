/* Stand-in for the inventory server's API (stubs/): finds stored entities by name or by a JPQL filter. */
package oracle.communications.platform.persistence;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Finder {
    private static final Pattern NOT_NULL = Pattern.compile("o\\.(\\w+) IS NOT NULL");
    private static final Pattern EQUALS = Pattern.compile("o\\.(\\w+)\\s*=\\s*:(\\w+)");

    private Class<?> resultClass;
    private String filter;
    private final Map<String, Object> parameters = new HashMap<String, Object>();

    public <T> Collection<T> findByName(Class<T> cls, String name) {
        List<T> result = new ArrayList<T>();
        if (name != null)
            for (T entity : PersistenceManager.INSTANCE.findAll(cls))
                if (name.equals(((Persistent) entity).getName()))
                    result.add(entity);
        return result;
    }

    public void setResultClass(Class<?> resultClass) { this.resultClass = resultClass; }

    public void setJPQLFilter(String filter) { this.filter = filter; }

    public void setParameters(String[] names, Object[] values) {
        for (int i = 0; i < names.length; i++)
            parameters.put(names[i], values[i]);
    }

    /**
     * The stored entities of the result class that meet the filter: conditions
     * <code>o.field IS NOT NULL</code> and <code>o.field = :param</code> joined by AND.
     */
    @SuppressWarnings("unchecked")
    public <T> Collection<T> findMatches() {
        List<T> result = new ArrayList<T>();
        for (Object entity : PersistenceManager.INSTANCE.findAll(resultClass)) {
            boolean match = true;
            // Only an uppercase AND with whitespace around it splits the filter here, and meets
            // accepts only uppercase IS NOT NULL and o.field = :param conditions. JPQL keywords
            // are case-insensitive and JPQL also has OR, LIKE and other operators, but any such
            // condition here throws IllegalArgumentException.
            for (String condition : filter.trim().split("\\s+AND\\s+"))
                match &= meets(entity, condition.trim());
            if (match)
                result.add((T) entity);
        }
        return result;
    }

    private boolean meets(Object entity, String condition) {
        Matcher m = NOT_NULL.matcher(condition);
        if (m.matches())
            return field(entity, m.group(1)) != null;
        m = EQUALS.matcher(condition);
        if (m.matches())
            return Objects.equals(field(entity, m.group(1)), parameters.get(m.group(2)));
        throw new IllegalArgumentException("unsupported filter condition: " + condition);
    }

    private static Object field(Object entity, String field) {
        try {
            Method getter = entity.getClass().getMethod("get" + Character.toUpperCase(field.charAt(0)) + field.substring(1));
            return getter.invoke(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no field " + field + " on " + entity.getClass().getSimpleName(), e);
        }
    }

    public void close() {
    }
}
