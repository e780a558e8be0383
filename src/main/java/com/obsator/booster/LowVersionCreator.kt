/*
 * Rebuilds the LowVersion singleton from a parcel by reading and discarding one int, which
 * advances the position, then returning the shared object.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class LowVersionCreator : Parcelable.Creator<ConnectFailureReason.LowVersion> {
  override fun createFromParcel(parcel: Parcel): ConnectFailureReason.LowVersion {
    parcel.readInt()
    return ConnectFailureReason.LowVersion
  }

  override fun newArray(size: Int): Array<ConnectFailureReason.LowVersion?> {
    return arrayOfNulls(size)
  }
}
