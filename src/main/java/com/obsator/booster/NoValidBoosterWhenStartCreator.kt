/*
 * Returns the NoValidBoosterWhenStart singleton on unparceling; its one int read is discarded and
 * serves only to move the parcel position forward.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class NoValidBoosterWhenStartCreator : Parcelable.Creator<ConnectFailureReason.NoValidBoosterWhenStart> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.NoValidBoosterWhenStart {
        val obj = ConnectFailureReason.NoValidBoosterWhenStart
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.NoValidBoosterWhenStart?> {
        return arrayOfNulls(size)
    }
}
