/*
 * Holds a zone's name and display text. It is serializable, and it parcels as name then display;
 * ServiceGameInfo compares zones by display text alone.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.parcel2.ParcelCreator

@Serializable
data class Zone(
  val name: String="",
  val display: String="",
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(display)
  }

  companion object {
    @JvmField
    val CREATOR = ParcelCreator(5)
  }
}
