/*
 * Recreates NoVpnPermission from a parcel as the existing singleton; the one int read is ignored,
 * and newArray gives an array of size null slots.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class NoVpnPermissionCreator : Parcelable.Creator<ConnectFailureReason.NoVpnPermission> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.NoVpnPermission {
        val obj = ConnectFailureReason.NoVpnPermission
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.NoVpnPermission?> {
        return arrayOfNulls(size)
    }
}
