/*
 * Reads and writes java.sql.Timestamp by handing the JSON work to another adapter that deals in
 * java.util.Date; the value read back is rebuilt as a Timestamp from its milliseconds.
 */
package app.sqltypes;

import app.adapters.AdapterFactory;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter for java.sql.Timestamp, delegating to a Date adapter.
 */
public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
  
  public static final AdapterFactory FACTORY = new AdapterFactory(5);
  
  public final TypeAdapter delegateAdapter;
  
  public SqlTimestampAdapter(TypeAdapter delegateAdapter) {
    this.delegateAdapter = delegateAdapter;
  }
  
  @Override public final Timestamp read(JsonReader in) throws IOException {
    Date date = (Date) delegateAdapter.read(in);
    return date != null ? new Timestamp(date.getTime()) : null;
  }
  
  @Override public final void write(JsonWriter out, Timestamp value) throws IOException {
    // A Timestamp is a java.util.Date, so it is passed through unchanged, null included.
    delegateAdapter.write(out, value);
  }
}
