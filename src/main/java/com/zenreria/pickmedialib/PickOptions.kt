/*
 * Carries the picker's settings from the caller into PickerMediaActivity as a Parcelable: the
 * media kind, the selection bounds and a caller-chosen request number that PickerMediaContract
 * copies into the result.
 */
package com.zenreria.pickmedialib

import android.os.Parcel
import android.os.Parcelable

/**
 * Type 1 is images, 2 is videos, and any other value is audio.
 */
class PickOptions() : Parcelable {

    /**
     * A new instance asks for images, with at most one item and no minimum.
     */
    var type: Int = 1
    var maxCount: Int = 1
    var minCount: Int = 0
    var requestType: Int = 0

    /**
     * Reads the four ints in the same order that writeToParcel writes them, so changing one order
     * without the other mixes up the fields.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        maxCount = parcel.readInt()
        minCount = parcel.readInt()
        requestType = parcel.readInt()
    }

    fun pickImage() {
        type = 1
    }

    fun setImageMode() {
        type = 1
    }

    fun setVideoSource() {
        type = 2
    }

    fun setAudioSource() {
        type = 3
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(maxCount)
        dest.writeInt(minCount)
        dest.writeInt(requestType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickOptions> = object : Parcelable.Creator<PickOptions> {
            override fun createFromParcel(source: Parcel): PickOptions = PickOptions(source)
            override fun newArray(size: Int): Array<PickOptions?> = arrayOfNulls(size)
        }
    }
}
