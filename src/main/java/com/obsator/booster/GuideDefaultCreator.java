/*
 * Rebuilds a guide-default source from the single string it carries, and newArray gives typed
 * arrays of the given size.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reconstructs a [StartSolteZoSource.GuideDefault] value from a [Parcel].
 */
public final class GuideDefaultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readString may return null, which is passed straight to the constructor.
        return new StartSolteZoSource.GuideDefault(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartSolteZoSource.GuideDefault[size];
    }
}
