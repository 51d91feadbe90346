package app.adapters;

import app.sqltypes.SqlDateAdapter;
import app.sqltypes.SqlTimeAdapter;
import app.sqltypes.SqlTimestampAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

/**
 * The Gson factories of the java.sql adapters (app.sqltypes), by kind: 3 gives SqlDateAdapter for
 * java.sql.Date, 4 SqlTimeAdapter for java.sql.Time, 5 SqlTimestampAdapter over Gson's
 * java.util.Date adapter for java.sql.Timestamp; any other type gets null (not handled here).
 */
public final class AdapterFactory implements TypeAdapterFactory {
    public final int kind;

    public AdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        switch (kind) {
            case 3:
                return rawType == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
            case 4:
                return rawType == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
            default:
                return rawType == Timestamp.class
                        ? (TypeAdapter<T>) new SqlTimestampAdapter(gson.getAdapter(Date.class)) : null;
        }
    }
}
