/*
 * Hands back the Default singleton on unparceling; one int is read and ignored only to move the
 * parcel position on.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class DefaultCreator : Parcelable.Creator<StartSolteZoSource.Default> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.Default {
        val obj = StartSolteZoSource.Default
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.Default?> {
        return arrayOfNulls(size)
    }
}
