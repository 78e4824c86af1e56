/*
 * Parcelable record of a name, a keyword list and a timestamp. writeToParcel writes the three
 * fields, and NamedItemCreator rebuilds the object through the Parcel constructor.
 */
package com.welvotra.tooncentral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

class NamedItem implements Parcelable {

    String name;
    List<String> keywords;
    long timestamp;

    /**
     * Fields are read in the same order writeToParcel writes them (name, keywords, timestamp);
     * changing one order without the other corrupts the values.
     */
    protected NamedItem(Parcel source) {
        this.name = source.readString();
        this.keywords = source.createStringArrayList();
        this.timestamp = source.readLong();
    }

    public static final Parcelable.Creator<NamedItem> CREATOR = new NamedItemCreator();

    /**
     * The timestamp stays 0 until setTimestamp is called.
     */
    NamedItem(String name, List<String>keywords) {
        this.name = name;
        this.keywords = keywords;
    }

    public void setTimestamp(long t) {
        timestamp = t;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeStringList(this.keywords);
        dest.writeLong(this.timestamp);
    }
}
