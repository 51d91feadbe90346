/*
 * Converts java.sql.Time values to and from JSON strings with a shared SimpleDateFormat; JSON null
 * reads as null, a null value writes JSON null, and unparsable text becomes a JsonSyntaxException
 * naming the text and path.
 */
package app.sqltypes;

import app.adapters.AdapterFactory;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for java.sql.Time.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
  
  public static final AdapterFactory FACTORY = new AdapterFactory(4);
  /**
   * Twelve-hour clock with seconds and an AM/PM marker, so neither a date part nor milliseconds
   * survive a round trip; access is synchronized because SimpleDateFormat is not thread-safe.
   */
  public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
  
  @Override public final Time read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        return new Time(timeFormat.parse(s).getTime());
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path "
          + in.getPreviousPath(), e);
    }
  }
  
  @Override public final void write(JsonWriter out, Time value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String timeFormatAsString;
    synchronized (this) {
      timeFormatAsString = timeFormat.format(value);
    }
    out.value(timeFormatAsString);
  }
}
