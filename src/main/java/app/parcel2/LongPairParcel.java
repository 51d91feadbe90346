/*
 * Holds two ints, two nullable Long values and an int of flags, and writes them into a Parcel as
 * fields 1 to 5 between the opening and closing j_2 calls; CREATOR is a ParcelCreator built with
 * 11.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.creator.ParcelCreator;
import app.safeparcel.BaseParcelable;

import com.didi.drouter.router.j_2;

public final class LongPairParcel extends BaseParcelable {
  @NonNull
  public static final Parcelable.Creator<LongPairParcel> CREATOR = new ParcelCreator(11);
  
  public final int priority;
  
  public final int level;
  
  /**
   * Boxed so it can be null; a null start is left out of the parcel entirely rather than written
   * as zero.
   */
  public final Long start;
  
  public final Long end;
  
  public final int flags;
  
  public LongPairParcel(int priority, int level, Long start, Long end, int flags) {
    this.priority = priority;
    this.level = level;
    this.start = start;
    this.end = end;
    this.flags = flags;
    // Both values given: the end value must not be zero.
    if (start != null && end != null && end.longValue() != 0L) {
      start.longValue();
      if (end.longValue() == 0L) {
        throw new IllegalArgumentException("Given Long is zero");
      }
      return;
    }
  }
  
  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int beginObjectHeader = j_2.E(parcel, 20293);
    j_2.x(parcel, 1, this.priority);
    j_2.x(parcel, 2, this.level);
    final Long start = this.start;
    // Written with Parcel.writeInt and writeLong directly instead of a j_2 helper, so a null value
    // is expressed by skipping both writes.
    if (start != null) {
      parcel.writeInt(524291);
      parcel.writeLong(start);
    }
    final Long end = this.end;
    if (end != null) {
      parcel.writeInt(524292);
      parcel.writeLong(end);
    }
    j_2.x(parcel, 5, this.flags);
    j_2.F(parcel, beginObjectHeader);
  }
}
