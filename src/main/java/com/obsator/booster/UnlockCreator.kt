package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

/**
 * Rebuilds the Unlock object from a parcel; it carries no fields.
 */
class UnlockCreator : Parcelable.Creator<ConnectFailureReason.Unlock> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.Unlock {
        val obj = ConnectFailureReason.Unlock
        // Consumes one int and ignores it; the result is always the shared object.
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.Unlock?> {
        return arrayOfNulls(size)
    }
}
