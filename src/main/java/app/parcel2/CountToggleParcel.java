/*
 * Immutable pair of an int count and a boolean toggle, written into a Parcel as fields 1 and 2;
 * CREATOR is a ParcelCreator built with 10.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.creator.ParcelCreator;
import app.safeparcel.BaseParcelable;

import com.didi.drouter.router.j_2;

public final class CountToggleParcel extends BaseParcelable {
  @NonNull
  public static final Parcelable.Creator<CountToggleParcel> CREATOR = new ParcelCreator(10);
  
  public final int count;
  
  public final boolean toggle;
  
  public CountToggleParcel(int count, boolean toggle) {
    this.count = count;
    this.toggle = toggle;
  }
  
  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    // The value from this opening call is handed to the closing call, so every field write must
    // sit between the two.
    final int beginObjectHeader = j_2.E(parcel, 20293);
    j_2.x(parcel, 1, count);
    j_2.t(parcel, 2, toggle);
    j_2.F(parcel, beginObjectHeader);
  }
}
