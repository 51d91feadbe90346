/*
 * Presents a MessageHandler as a SqlCall. Parameters come from its lookupValue, the method name
 * from its payload, and the transaction check from its cache. Logging goes to a second
 * MessageHandler built around this call and the given CallResult.
 */
package app.sql;

import audio.MessageHandler;

import channel.CallResult;

import java.util.Map;

import org.json.JSONObject;

public final class JsonSqlCall extends LoggingSqlCall {
    public final MessageHandler source;
    public final MessageHandler logger;

    public JsonSqlCall(MessageHandler source, CallResult parser) {
        super();
        this.source        = source;
        this.logger     = new MessageHandler(2, this, parser);
    }

    @Override
    public final Object getParam(String key) {
        return source.lookupValue(key);
    }

    @Override
    public final String getMethod() {
        // The payload must be a String or null; any other type throws ClassCastException.
        return (String) source.payload;
    }

    @Override
    public final boolean hasTransactionId() {
        // A null cache gives false, and a Map or JSONObject is checked for a "transactionId" key.
        // Any other cache type throws ClassCastException.
        Object cache = source.cache;
        if (cache == null) {
            return false;
        } else if (cache instanceof Map) {
                return ((Map) cache).containsKey("transactionId");
        } else if (cache instanceof JSONObject) {
                return ((JSONObject) cache).has("transactionId");
        }
        throw new ClassCastException();
    }

    @Override
    public final SqlLogger getLogger() {
        return this.logger;
    }
}
