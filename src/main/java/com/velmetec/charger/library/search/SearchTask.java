/*
 * Holds a search type and duration as two ints and carries them across process boundaries as a
 * Parcelable. writeToParcel writes searchType then searchDuration, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.velmetec.charger.library.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTask implements Parcelable {
    public static final Parcelable.Creator<SearchTask> CREATOR = new Parcelable.Creator<SearchTask>() {
        @Override
        public SearchTask createFromParcel(Parcel source) {
            return new SearchTask(source);
        }

        @Override
        public SearchTask[] newArray(int size) {
            return new SearchTask[size];
        }
    };
    //搜索类型  1:BLE
    private int searchType;
    //搜索时长
    private int searchDuration;

    /**
     * Reads must follow the order in writeToParcel; swapping them would exchange type and duration
     * on the receiving side.
     */
    public SearchTask(Parcel in) {
        this.searchType = in.readInt();
        this.searchDuration = in.readInt();
    }

    public SearchTask() {
        //for create
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSearchDuration() {
        return searchDuration;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchDuration(int searchDuration) {
        this.searchDuration = searchDuration;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.searchType);
        dest.writeInt(this.searchDuration);
    }
}
