/*
 * Restores the NodeDialogSelectOther singleton from a parcel; reading one int and discarding it
 * advances the position, and each call returns the identical object.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class NodeDialogSelectOtherCreator : Parcelable.Creator<StartSolteZoSource.NodeDialogSelectOther> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.NodeDialogSelectOther {
        val obj = StartSolteZoSource.NodeDialogSelectOther
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.NodeDialogSelectOther?> {
        return arrayOfNulls(size)
    }
}
