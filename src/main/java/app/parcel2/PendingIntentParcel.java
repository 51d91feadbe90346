/*
 * Wraps one PendingIntent and writes it into a Parcel as field 1 between the opening and closing
 * j_2 calls; CREATOR is a ParcelCreator built with 9.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.creator.ParcelCreator;
import app.safeparcel.BaseParcelable;

import com.didi.drouter.router.j_2;

public final class PendingIntentParcel extends BaseParcelable {
  @NonNull
  public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new ParcelCreator(9);
  public final PendingIntent pendingIntent;
  
  public PendingIntentParcel(final PendingIntent pendingIntent) {
    this.pendingIntent = pendingIntent;
  }
  
  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int beginObjectHeader = j_2.E(parcel, 20293);
    // The caller's write flags n are forwarded along with the PendingIntent.
    j_2.z(parcel, 1, this.pendingIntent, n);
    j_2.F(parcel, beginObjectHeader);
  }
}
