/*
 * Rebuilds a NodeDialog around one nested source, read with the class loader of NodeDialog.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps another StartSolteZoSource, which is read back as a nested parcelable.
 */
class NodeDialogCreator : Parcelable.Creator<StartSolteZoSource.NodeDialog> {
    override fun createFromParcel(parcel: Parcel): StartSolteZoSource.NodeDialog {
        // The nested value is passed without a null check, so a null in the parcel reaches the
        // NodeDialog constructor.
        val obj = StartSolteZoSource.NodeDialog(parcel.readParcelable<StartSolteZoSource>(StartSolteZoSource.NodeDialog::class.java.classLoader))
        return obj
    }

    override fun newArray(size: Int): Array<StartSolteZoSource.NodeDialog?> {
        return arrayOfNulls(size)
    }
}
