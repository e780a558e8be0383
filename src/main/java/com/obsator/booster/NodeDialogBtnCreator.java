/*
 * Restores the shared node-dialog button source from a parcel, and newArray builds typed arrays
 * whose slots start as null.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/** Parcelable creator for the singleton node-dialog button source. */
public final class NodeDialogBtnCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // One int is consumed to move past it, and the result never depends on it.
        parcel.readInt();
        return StartSolteZoSource.NodeDialogBtn.instance;
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartSolteZoSource.NodeDialogBtn[size];
    }
}
