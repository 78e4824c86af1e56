/*
 * Holds one pack's identity, sticker list, byte total and added flag, and passes them between
 * screens as a Parcelable.
 */
package com.welvotra.tooncentral;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

class StickerPack implements Parcelable {

    /**
     * Names the asset folder that holds the pack's sticker files.
     */
    String identifier;
    String name;
    String publisher;
    /**
     * Null until setStickers is called.
     */
    private List<NamedItem> stickers;
    private long totalSize;
    private boolean added;

    StickerPack(String identifier, String name, String publisher) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
    }

    /**
     * Fields must be read in the order writeToParcel writes them.
     */
    protected StickerPack(Parcel source) {
        this.identifier = source.readString();
        this.name = source.readString();
        this.publisher = source.readString();
        // Rebuilt with NamedItem.CREATOR to match the writeTypedList in writeToParcel.
        this.stickers = source.createTypedArrayList(NamedItem.CREATOR);
        this.totalSize = source.readLong();
        // Any nonzero byte reads back as true.
        this.added = source.readByte() != 0;
    }

    public static final Parcelable.Creator<StickerPack> CREATOR = new ParcelableEntryCreator();

    List<NamedItem> getStickers() {
        return stickers;
    }

    void setStickers(List<NamedItem> stickers) {
        this.stickers = stickers;
    }

    /** The byte total of the sticker files, as measured when the pack was loaded. */
    long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    boolean isAdded() {
        return added;
    }

    void setAdded(boolean added) {
        this.added = added;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeString(this.name);
        dest.writeString(this.publisher);
        // Each element is written through its own writeToParcel.
        dest.writeTypedList(this.stickers);
        dest.writeLong(this.totalSize);
        // The boolean travels as the byte 1 or 0.
        dest.writeByte((byte) (this.added ? 1 : 0));
    }
}
