/*
 * Restores the PackageNameNotSupport failure reason from a parcel. One int is read only to advance
 * the position, and the shared INSTANCE is returned for every call.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class PackageNameNotSupportCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.PackageNameNotSupport.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.PackageNameNotSupport[size];
   }
}
