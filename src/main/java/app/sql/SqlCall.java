/*
 * Base for one SQL request. Subclasses supply parameter lookup, the method name and the
 * transaction check, as well as the two SqlLogger methods.
 */
package app.sql;

import java.util.List;

public abstract class SqlCall implements SqlLogger {

    public abstract Object getParam(String str);

    public abstract String getMethod();

    public abstract boolean hasTransactionId();

    public boolean isNoResult() {
        // Only a Boolean TRUE counts. A missing value, null or the string "true" gives false.
        return Boolean.TRUE.equals(getParam("noResult"));
    }

    @Override
    public final String toString() {
        // Builds text such as "query SELECT 1 [5]"; a missing part prints as null. A non-String
        // sql or non-List arguments throws ClassCastException.
        return getMethod() + " " + (String) getParam("sql") + " " + (List) getParam("arguments");
    }
}
