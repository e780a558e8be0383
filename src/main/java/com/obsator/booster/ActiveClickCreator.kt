/*
 * Restores the ActiveClick singleton from a parcel and returns that same object on every call,
 * after reading and dropping one int to advance the read position.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class ActiveClickCreator : Parcelable.Creator<StartSolteZoSource.ActiveClick> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.ActiveClick {
        val obj = StartSolteZoSource.ActiveClick
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.ActiveClick?> {
        return arrayOfNulls(size)
    }
}
