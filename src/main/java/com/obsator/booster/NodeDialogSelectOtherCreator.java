package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creator that reconstructs the singleton "select other node" dialog source from a [Parcel].
 */
public final class NodeDialogSelectOtherCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Read only to step past one int; the singleton is returned whatever the value, so nothing
        // else is restored.
        parcel.readInt();
        return StartSolteZoSource.NodeDialogSelectOther.instance;
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartSolteZoSource.NodeDialogSelectOther[size];
    }
}
