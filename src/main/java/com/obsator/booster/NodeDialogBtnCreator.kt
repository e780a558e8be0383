/*
 * Unparcels NodeDialogBtn by skipping one int and returning the singleton object, so the result is
 * identical to the original by reference.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class NodeDialogBtnCreator : Parcelable.Creator<StartSolteZoSource.NodeDialogBtn> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.NodeDialogBtn {
        val obj = StartSolteZoSource.NodeDialogBtn
        parcel.readInt()
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.NodeDialogBtn?> {
        return arrayOfNulls(size)
    }
}
