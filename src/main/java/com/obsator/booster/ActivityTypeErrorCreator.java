/*
 * Rebuilds the ActivityTypeError failure reason from a parcel. One int is read and dropped only to
 * move past it, and the shared INSTANCE is always returned.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTypeErrorCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.readInt();
      return ConnectFailureReason.ActivityTypeError.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new ConnectFailureReason.ActivityTypeError[size];
   }
}
