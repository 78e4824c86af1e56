package com.welvotra.tooncentral;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableEntryCreator implements Parcelable.Creator<ParcelableEntry> {
    public ParcelableEntry createFromParcel(Parcel source) {
        // Reading is delegated to the ParcelableEntry Parcel constructor.
        return new ParcelableEntry(source);
    }

    public ParcelableEntry[] newArray(int size) {
        return new ParcelableEntry[size];
    }
}
