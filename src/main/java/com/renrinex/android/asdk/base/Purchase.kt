/*
 * Records a purchase with its order, product, user, channel and status data; status and
 * confirmStatus default to zero.
 */
package com.renrinex.android.asdk.base

import datetime.dateFormat
import java.text.SimpleDateFormat

class Purchase(
  val orderId: String,
  val productId: String,
  val userId: String,
  val price: String,
  val token: String,
  val channelId: Long,
  val channelOrderId: String,
  val status: Int = 0,
  val confirmStatus: Int = 0,
  val channelExtraData: String?,
  val createTime: Long
): ASDKPublic {
  companion object {}

  /**
   * The Long createTime goes to the SimpleDateFormat from dateFormat.get(), which reads it as
   * epoch milliseconds; orderId, channelId and both statuses are left out.
   */
  override fun toString(): String {
    return (dateFormat.get() as SimpleDateFormat).format(createTime) +
      "\nproductId:$productId, price:$price" +
      "\nuserId:$userId" +
      "\ntoken:$token" +
      "\nchannelOrderId:$channelOrderId" +
      "\nchannelExtraData:$channelExtraData"
  }
}
