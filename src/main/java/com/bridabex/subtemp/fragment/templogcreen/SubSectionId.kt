/*
 * Identifies a section within a checklist and can be passed in a Parcel.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.os.Parcel
import android.os.Parcelable

data class SubSectionId(val checklistKey: String, val sectionName: String): Parcelable {
    /**
     * Fields are read back in the order writeToParcel wrote them; a null string makes the non-null
     * assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checklistKey)
        parcel.writeString(sectionName)
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubSectionId> = object : Parcelable.Creator<SubSectionId> {
            override fun createFromParcel(parcel: Parcel): SubSectionId {
                return SubSectionId(parcel)
            }

            override fun newArray(size: Int): Array<SubSectionId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
