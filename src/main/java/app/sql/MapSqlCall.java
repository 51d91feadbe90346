/*
 * Backs a SqlCall with a plain map. Parameters and the method name are read by key, the no-result
 * flag is fixed at construction, and logging goes to a MapCallLogger given this call.
 */
package app.sql;

import sqllog.MapCallLogger;

import java.util.Map;

public final class MapSqlCall extends LoggingSqlCall {
    /**
     * Field initializers run before the constructor body, so the logger is made while params and
     * noResult are still unset.
     */
    public final MapCallLogger logger = new MapCallLogger(this);
    public final Map params;
    public final boolean noResult;

    public MapSqlCall(Map params, boolean noResult) {
        this.params        = params;
        this.noResult      = noResult;
    }

    @Override
    public final Object getParam(String key) {
        return params.get(key);
    }

    @Override
    public final String getMethod() {
        return (String) params.get("method");
    }

    @Override
    public final boolean isNoResult() {
        // Overrides the base rule, so a "noResult" entry in params has no effect.
        return noResult;
    }

    @Override
    public final boolean hasTransactionId() {
        return params.containsKey("transactionId");
    }

    @Override
    public final SqlLogger getLogger() {
        return this.logger;
    }
}
