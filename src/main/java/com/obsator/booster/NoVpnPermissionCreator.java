/*
 * Turns a parcel back into the NoVpnPermission failure reason. One int is read and thrown away to
 * step past it, and the single shared INSTANCE is returned.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NoVpnPermissionCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.NoVpnPermission.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.NoVpnPermission[size];
   }
}
