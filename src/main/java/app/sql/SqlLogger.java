/*
 * Defines two logging hooks for a SQL call, one for the statement sent and one for its result.
 */
package app.sql;

public interface SqlLogger {
    void logStatement(String method, String sql, Object arguments);
    void logResult(Object result);
}
