/*
 * Rebuilds an RnParamError from a parcel by reading a string, an int and a string, in that order.
 * The writer must use the same order and types.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class RnParamErrorCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ConnectFailureReason.RnParamError(parcel.readString(), parcel.readInt(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.RnParamError[size];
   }
}
