/*
 * Restores the NetWorkFail failure reason from a parcel. One int is consumed and ignored to
 * advance the position, then the single shared INSTANCE is returned.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NetWorkFailCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.NetWorkFail.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.NetWorkFail[size];
   }
}
