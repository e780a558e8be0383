/*
 * Restores a node-dialog source by reading the one nested source it wraps from the parcel.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/** Parcelable creator that restores the nested source of a node-dialog source. */
public final class NodeDialogCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The nested value is read with the node-dialog class loader, and a nested node dialog
        // recurses through this same creator.
        return new StartSolteZoSource.NodeDialog((StartSolteZoSource) parcel.readParcelable(StartSolteZoSource.NodeDialog.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartSolteZoSource.NodeDialog[size];
    }
}
