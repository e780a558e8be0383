/*
 * Rebuilds the AdmissionDenied singleton from a parcel by reading and discarding one int, which
 * moves the parcel position past it, then returning the shared object.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable

class AdmissionDeniedCreator : Parcelable.Creator<ConnectFailureReason.AdmissionDenied> {
  override fun createFromParcel(parcel: Parcel): ConnectFailureReason.AdmissionDenied {
    parcel.readInt()
    return ConnectFailureReason.AdmissionDenied
  }

  override fun newArray(size: Int): Array<ConnectFailureReason.AdmissionDenied?> {
    return arrayOfNulls(size)
  }
}
