/*
 * Rebuilds a ConnectError from a parcel by passing the one int it reads to the constructor;
 * newArray returns a null-filled array of the requested size.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class ConnectErrorCreator : Parcelable.Creator<ConnectFailureReason.ConnectError> {
  override fun createFromParcel(parcel: Parcel): ConnectFailureReason.ConnectError {
    return ConnectFailureReason.ConnectError(parcel.readInt())
  }

  override fun newArray(size: Int): Array<ConnectFailureReason.ConnectError?> {
    return arrayOfNulls(size)
  }
}
