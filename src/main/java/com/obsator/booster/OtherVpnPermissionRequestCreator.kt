/*
 * Turns a parcel back into the OtherVpnPermissionRequest singleton: one int is consumed without
 * use, the object itself is returned, and newArray yields size empty slots.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class OtherVpnPermissionRequestCreator : Parcelable.Creator<ConnectFailureReason.OtherVpnPermissionRequest> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.OtherVpnPermissionRequest {
        val obj = ConnectFailureReason.OtherVpnPermissionRequest
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.OtherVpnPermissionRequest?> {
        return arrayOfNulls(size)
    }
}
