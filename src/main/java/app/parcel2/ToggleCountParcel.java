/*
 * Immutable boolean toggle and int count written into a Parcel as fields 1 and 2, the reverse
 * numbering of CountToggleParcel; CREATOR is a ParcelCreator built with 8.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.creator.ParcelCreator;
import app.safeparcel.BaseParcelable;

import com.didi.drouter.router.j_2;

public final class ToggleCountParcel extends BaseParcelable {
  @NonNull
  public static final Parcelable.Creator<ToggleCountParcel> CREATOR = new ParcelCreator(8);
  
  public final boolean toggle;
  
  public final int count;
  
  public ToggleCountParcel(boolean toggle, int count) {
    this.toggle = toggle;
    this.count = count;
  }
  
  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    // Field writes must stay between this opening call and the closing one that receives its
    // result.
    final int beginObjectHeader = j_2.E(parcel, 20293);
    j_2.t(parcel, 1, toggle);
    j_2.x(parcel, 2, count);
    j_2.F(parcel, beginObjectHeader);
  }
}
