/*
 * Parcelable holder for an array of ItemArray entries, written as a count followed by each entry
 * so the Parcel constructor can rebuild it in the same order. It can also be built directly from
 * ItemArray values.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.m_2;

import java.util.Arrays;

public final class ItemGroup implements Parcelable {

    public static final Creator<ItemGroup> CREATOR = new m_2(19);

    public final int size;

    public final ItemArray[] items;

    public int cachedHashCode;

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only to an instance of exactly this class with the same count and element-wise equal
     * ItemArray entries.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            Class thisClass = this.getClass();
            if (thisClass == o.getClass()) {
                ItemGroup itemGroup = (ItemGroup) o;

                if (this.size != itemGroup.size || !Arrays.equals(this.items, itemGroup.items)) {
                    return false;
                }
                return true;

            }
        }
        return false;
    }

    public int hashCode() {
        if (this.cachedHashCode == 0) {
            // Unlike ItemArray, no constant is added, so an empty group caches 1.
            this.cachedHashCode = Arrays.hashCode(this.items);
        }

        return this.cachedHashCode;
    }

    public void writeToParcel(Parcel dest, int flags) {
        int size = this.size;
        dest.writeInt(size);

        for (int index = 0; index < size; ++index) {
            dest.writeParcelable(this.items[index], 0);
        }

    }

    public ItemGroup(Parcel parcel) {
        super();

        size = parcel.readInt();
        ItemArray[] items = new ItemArray[size];
        int index = 0;
        for (int count = items.length; index < count; ++index) {
            items[index] = (ItemArray) parcel.readParcelable(ItemArray.class.getClassLoader());
        }

        this.items = items;
    }

    /**
     * Keeps the passed array itself as items and takes size from its length.
     */
    public ItemGroup(ItemArray ...items) {
        super();
        this.items = items;
        this.size = items.length;
    }
}
