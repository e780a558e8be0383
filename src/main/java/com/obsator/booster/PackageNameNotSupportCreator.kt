/*
 * Recovers the PackageNameNotSupport singleton from a parcel by reading past one unused int; no
 * state is read into the object.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class PackageNameNotSupportCreator : Parcelable.Creator<ConnectFailureReason.PackageNameNotSupport> {
    override fun createFromParcel(parcel: Parcel): ConnectFailureReason.PackageNameNotSupport {
        val obj = ConnectFailureReason.PackageNameNotSupport
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<ConnectFailureReason.PackageNameNotSupport?> {
        return arrayOfNulls(size)
    }
}
