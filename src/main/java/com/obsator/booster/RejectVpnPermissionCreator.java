/*
 * Rebuilds a RejectVpnPermission from a parcel. It reads one int and passes it to the constructor,
 * so each call yields a new object holding that value.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class RejectVpnPermissionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ConnectFailureReason.RejectVpnPermission(parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.RejectVpnPermission[size];
   }
}
