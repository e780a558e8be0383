/*
 * Restores the shared active-click source from a parcel instead of creating a new object.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/** Parcelable creator for the singleton active-click source. */
public final class ActiveClickCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The int is read only to advance the parcel position, and its value is ignored.
        parcel.readInt();
        return StartSolteZoSource.ActiveClick.instance;
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartSolteZoSource.ActiveClick[size];
    }
}
