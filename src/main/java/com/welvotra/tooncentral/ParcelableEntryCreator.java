package com.welvotra.tooncentral;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableEntryCreator implements Parcelable.Creator<StickerPack> {
    public StickerPack createFromParcel(Parcel source) {
        // Reading is delegated to the StickerPack Parcel constructor.
        return new StickerPack(source);
    }

    public StickerPack[] newArray(int size) {
        return new StickerPack[size];
    }
}
