/*
 * Parcelable creator that rebuilds NamedItem objects through their Parcel constructor and
 * allocates NamedItem arrays.
 */
package com.welvotra.tooncentral;

import android.os.Parcel;
import android.os.Parcelable;

final class NamedItemCreator implements Parcelable.Creator<NamedItem> {
    public NamedItem createFromParcel(Parcel source) {
        return new NamedItem(source);
    }

    public NamedItem[] newArray(int size) {
        return new NamedItem[size];
    }
}
