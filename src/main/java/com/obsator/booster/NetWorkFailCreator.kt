/*
 * Unparcels ConnectFailureReason.NetWorkFail, an object, by returning the singleton after reading
 * and discarding one int so that later reads start past it.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class NetWorkFailCreator : Parcelable.Creator<ConnectFailureReason.NetWorkFail> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.NetWorkFail {
        val obj = ConnectFailureReason.NetWorkFail
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.NetWorkFail?> {
        return arrayOfNulls(size)
    }
}
