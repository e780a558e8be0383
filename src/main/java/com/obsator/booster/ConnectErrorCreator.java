/*
 * Rebuilds a ConnectError from a parcel by reading one int and passing it to the constructor.
 * newArray gives a typed array of the requested size.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectErrorCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ConnectFailureReason.ConnectError(parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.ConnectError[size];
   }
}
