/*
 * Restores the LowVersion failure reason from a parcel. The single int it carries is read only to
 * skip it, and the shared INSTANCE comes back every time.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LowVersionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.LowVersion.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.LowVersion[size];
   }
}
