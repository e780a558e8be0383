/*
 * Describes a payment for one order; @Parcelize generates the Parcel code, and only payUrl and
 * customData may be null.
 */
package com.renrinex.android.asdk.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
  val channelId: Long,
  val orderId: String,
  val productId: String,
  val channelProductId: String,
  val userId: String,
  val price: String,
  val payUrl: String?,
  val customData: String?
) : Parcelable
