/*
 * Rebuilds the ActivityTypeError singleton from a parcel by reading and discarding one int, which
 * moves the parcel position past it, then returning the shared object.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class ActivityTypeErrorCreator : Parcelable.Creator<ConnectFailureReason.ActivityTypeError> {
  override fun createFromParcel(parcel: Parcel): ConnectFailureReason.ActivityTypeError {
    parcel.readInt()
    return ConnectFailureReason.ActivityTypeError
  }

  override fun newArray(size: Int): Array<ConnectFailureReason.ActivityTypeError?> {
    return arrayOfNulls(size)
  }
}
