/*
 * Carries a scanned code through a Parcel. writeToParcel writes the one nullable string and the
 * Parcel constructor reads it back. The companion is named CREATOR because Android looks up that
 * field to unparcel the class.
 */
package com.bridabex.subtemp.utilities.barcodescanner

import android.os.Parcel
import android.os.Parcelable

/** A scanned code, handed from the scanner in a fragment result. */
class BarcodeData(val code: String?) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(code)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BarcodeData> {
        override fun createFromParcel(parcel: Parcel) = BarcodeData(parcel)
        override fun newArray(size: Int): Array<BarcodeData?> = arrayOfNulls(size)
    }
}
