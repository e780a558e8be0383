/*
 * Rebuilds an active-click-by-failure source by reading one nested failure reason from the parcel
 * and wrapping it.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/** Parcelable creator that preserves the connection failure attached to an active-click source. */
public final class ActiveClickByFailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The nested type's class loader resolves the stored failure class, and a null entry is
        // wrapped as null.
        return new StartSolteZoSource.ActiveClickByFail((ConnectFailureReason) parcel.readParcelable(StartSolteZoSource.ActiveClickByFail.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartSolteZoSource.ActiveClickByFail[size];
    }
}
