/*
 * Implements both SqlLogger methods by forwarding to the logger each subclass returns from
 * getLogger. Both methods are final, so subclasses only choose the logger.
 */
package app.sql;

public abstract class LoggingSqlCall extends SqlCall {
    @Override
    public final void logStatement(String method, String sql, Object arguments) { getLogger().logStatement(method, sql, arguments); }

    @Override
    public final void logResult(Object result) {
        getLogger().logResult(result);
    }

    public abstract SqlLogger getLogger();
}
