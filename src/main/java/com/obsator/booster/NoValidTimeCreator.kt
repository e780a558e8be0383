/*
 * Unparcels the NoValidTime object by consuming one int from the parcel and returning the same
 * singleton, so no new instance is ever made.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class NoValidTimeCreator : Parcelable.Creator<ConnectFailureReason.NoValidTime> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.NoValidTime {
        val obj = ConnectFailureReason.NoValidTime
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.NoValidTime?> {
        return arrayOfNulls(size)
    }
}
