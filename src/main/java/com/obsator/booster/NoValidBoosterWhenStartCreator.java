/*
 * Turns a parcel back into the NoValidBoosterWhenStart failure reason. One int is read and
 * discarded so the parcel moves past it, and the shared INSTANCE is always returned.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NoValidBoosterWhenStartCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.NoValidBoosterWhenStart.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.NoValidBoosterWhenStart[size];
   }
}
