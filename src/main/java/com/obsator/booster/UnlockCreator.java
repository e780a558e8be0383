package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creator implementation for [ConnectFailureReason.Unlock] that reconstructs an unlock instance from a Parcel.
 */
public final class UnlockCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The int is read only to move past it; Unlock is a singleton, so its value is ignored.
        parcel.readInt();
        return ConnectFailureReason.Unlock.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed so callers can store it as Unlock[]; every slot starts null.
        return new ConnectFailureReason.Unlock[size];
    }
}
