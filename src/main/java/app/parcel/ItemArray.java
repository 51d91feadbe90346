/*
 * Parcelable holder for a counted array of Item values. writeToParcel writes the count and then
 * each item, and the Parcel constructor reads them back in that same order, so the two must change
 * together. equals and a lazily cached hashCode both work on the array contents.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.m_2;

import java.util.Arrays;

import app.item.Item;

public final class ItemArray implements Parcelable {

    public static final Creator<ItemArray> CREATOR = new m_2(18);

    public final int size;

    public final Item[] items;

    public int cachedHashCode;

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o != null) {
            Class thisClass = this.getClass();
            if (thisClass == o.getClass()) {
                ItemArray itemArray = (ItemArray) o;
                if (this.size != itemArray.size || !Arrays.equals(this.items, itemArray.items)) {
                    return false;
                }
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Zero also marks the hash as not yet computed. Example: an empty array hashes to 1, so
        // the cached value is 528.
        if (this.cachedHashCode == 0) {
            int result = Arrays.hashCode(this.items);
            result = 527 + result;
            this.cachedHashCode = result;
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

    public ItemArray(Parcel parcel) {
        super();
        // The count is read first and sets the array length, so a negative count makes the
        // allocation throw NegativeArraySizeException.
        this.size = parcel.readInt();
        Item[] items = new Item[this.size];
        int index = 0;

        for (int count = items.length; index < count; ++index) {
            items[index] = (Item) parcel.readParcelable(Item.class.getClassLoader());
        }

        this.items = items;
    }
}
