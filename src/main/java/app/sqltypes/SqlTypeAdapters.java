/*
 * Probes once, during class initialization, whether java.sql.Date can be loaded; if it can, the
 * three fields point at the date, time and timestamp adapters' factories, otherwise all three are
 * null, so callers must check sqlTypesSupported or null before use.
 */
package app.sqltypes;

import app.adapters.AdapterFactory;

/**
 * Type adapter factories for java.sql types.
 */
public abstract class SqlTypeAdapters {
  
  public static final boolean sqlTypesSupported;
  public static AdapterFactory sqlDateFactory;
  public static AdapterFactory sqlTimeFactory;
  public static final AdapterFactory sqlTimestampFactory;
  
  static {
    boolean success;
    try {
      Class.forName("java.sql.Date");
      success = true;
    } catch (ClassNotFoundException e) {
      success = false;
    }
    sqlTypesSupported = success;
    if (sqlTypesSupported) {
      sqlDateFactory = SqlDateAdapter.FACTORY;
      sqlTimeFactory = SqlTimeAdapter.FACTORY;
      sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
    } else {
      sqlDateFactory = null;
      sqlTimeFactory = null;
      sqlTimestampFactory = null;
    }
  }
}
