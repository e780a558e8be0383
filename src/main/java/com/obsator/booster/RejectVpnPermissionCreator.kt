/*
 * Rebuilds RejectVpnPermission from one int taken from the parcel and passed to its constructor,
 * so this int is kept as the value rather than discarded.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class RejectVpnPermissionCreator : Parcelable.Creator<ConnectFailureReason.RejectVpnPermission> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.RejectVpnPermission {
        val obj = ConnectFailureReason.RejectVpnPermission(parcel.readInt())
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.RejectVpnPermission?> {
        return arrayOfNulls(size)
    }
}
