/*
 * Rebuilds a GuideDefault from the one string stored in the parcel.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class GuideDefaultCreator : Parcelable.Creator<StartSolteZoSource.GuideDefault> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.GuideDefault {
        // A null string makes the !! throw NullPointerException.
        val obj = StartSolteZoSource.GuideDefault(parcel.readString()!!)
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.GuideDefault?> {
        return arrayOfNulls(size)
    }
}
