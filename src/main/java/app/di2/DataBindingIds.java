/*
 * Maps binding variable ids 0 to 3 to their names, with 0 for "_all".
 */
package app.di2;

import android.util.SparseArray;

public abstract class DataBindingIds {
  public static final SparseArray idToName = new SparseArray<String>(4) ;

  static  {
    idToName.put(0, "_all");
    idToName.put(1, "component");
    idToName.put(2, "proxyClick");
    idToName.put(3, "viewModel");
  }
}
