/*
 * Rebuilds an ActiveClickByFail by reading one nested ConnectFailureReason with the class loader
 * of ActiveClickByFail.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class ActiveClickByFailCreator : Parcelable.Creator<StartSolteZoSource.ActiveClickByFail> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.ActiveClickByFail {
        // The !! throws NullPointerException if the parcel holds a null reason.
        val obj = StartSolteZoSource.ActiveClickByFail(parcel.readParcelable<ConnectFailureReason>(StartSolteZoSource.ActiveClickByFail::class.java.classLoader)!!)
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.ActiveClickByFail?> {
        return arrayOfNulls(size)
    }
}
