/*
 * Holds one terminal's package name, its comma-separated channel package names and its download
 * link. It is serializable with kotlinx.serialization, and it parcels as those three strings in
 * that order.
 */
package com.obsator.booster

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.parcel2.ParcelCreator

/**
 * 存放终端对应的游戏服务端包名等信息
 */
@Serializable
data class TerminalInfo(
  val packageName: String="",
  val channelPackageName: String="",
  val downloadLink: String="",
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(packageName)
    dest.writeString(channelPackageName)
    dest.writeString(downloadLink)
  }

  companion object {
    @JvmField
    val CREATOR = ParcelCreator(4)
  }
}
