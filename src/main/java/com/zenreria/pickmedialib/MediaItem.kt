/*
 * Wraps one media file path as a Parcelable, so picker selections can travel in intent extras
 * between the picker and its caller.
 */
package com.zenreria.pickmedialib

import android.os.Parcel
import android.os.Parcelable

data class MediaItem(val path: String) : Parcelable {

    /**
     * A null string read from the parcel becomes "", which keeps path non-null.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = object : Parcelable.Creator<MediaItem> {
            override fun createFromParcel(source: Parcel): MediaItem = MediaItem(source)
            override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
        }
    }
}
