/*
 * Converts java.sql.Date values to and from JSON strings through one shared SimpleDateFormat,
 * mapping JSON null to a null value both ways and wrapping parse failures in JsonSyntaxException.
 */
package app.sqltypes;

import app.adapters.AdapterFactory;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for java.sql.Date.
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {
  
  public static final AdapterFactory FACTORY = new AdapterFactory(3);
  /**
   * SimpleDateFormat keeps mutable state, so every parse and format on this shared instance runs
   * inside synchronized (this); the pattern gives an abbreviated month name, an unpadded day and a
   * four-digit year, in the default locale.
   */
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
  
  @Override public final Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String s = in.nextString();
    try {
      synchronized (this) {
        return new Date(dateFormat.parse(s).getTime());
      }
    } catch (ParseException e) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path "
          + in.getPreviousPath(), e);
    }
  }
  
  @Override public final void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = dateFormat.format(value);
    }
    out.value(dateFormatAsString);
  }
}
