/*
 * Rebuilds an RnParamError from a string, an int and a string, read in that order.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class RnParamErrorCreator : Parcelable.Creator<ConnectFailureReason.RnParamError> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.RnParamError {
        // Neither string gets a null check before the constructor.
        val obj = ConnectFailureReason.RnParamError(parcel.readString(), parcel.readInt(), parcel.readString())
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.RnParamError?> {
        return arrayOfNulls(size)
    }
}
