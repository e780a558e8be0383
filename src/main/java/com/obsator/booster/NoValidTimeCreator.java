/*
 * Restores the NoValidTime failure reason from a parcel. It skips the one int stored for it and
 * hands back the shared INSTANCE rather than a new object.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NoValidTimeCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.NoValidTime.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.NoValidTime[size];
   }
}
