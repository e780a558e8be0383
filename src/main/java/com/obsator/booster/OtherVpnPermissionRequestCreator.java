/*
 * Rebuilds the OtherVpnPermissionRequest failure reason from a parcel. The one int stored for it
 * is consumed without use, and every call returns the same shared INSTANCE.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class OtherVpnPermissionRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.OtherVpnPermissionRequest.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.OtherVpnPermissionRequest[size];
   }
}
