package com.renrinex.android.asdk.core.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renrinex.android.asdk.base.Purchase

/**
 * One row of the payment SDK's `purchase` table: a channel purchase with its pay status and
 * whether the server confirmed it. The column names match PurchaseDao_Impl's SQL.
 */
@Entity(tableName = "purchase")
class PurchaseEntity(
    @PrimaryKey
    @ColumnInfo(name = "order_id")
    val orderId: String,
    @ColumnInfo(name = "prod_id")
    val productId: String?,
    @ColumnInfo(name = "user_id")
    val userId: String?,
    @ColumnInfo(name = "price")
    val price: String?,
    @ColumnInfo(name = "token")
    val token: String?,
    @ColumnInfo(name = "channel_id")
    val channelId: Long,
    @ColumnInfo(name = "channel_order_id")
    val channelOrderId: String?,
    @ColumnInfo(name = "channel_extra_data")
    val channelExtraData: String?,
    @ColumnInfo(name = "status")
    var status: Int,
    @ColumnInfo(name = "confirm_status")
    var confirmStatus: Int,
    @ColumnInfo(name = "create_time")
    val createTime: Long,
    @ColumnInfo(name = "update_time")
    var updateTime: Long,
) {
    /** The purchase this row records; a missing text column reads as "". */
    fun toPurchase(): Purchase = Purchase(
        orderId,
        productId.orEmpty(),
        userId.orEmpty(),
        price.orEmpty(),
        token.orEmpty(),
        channelId,
        channelOrderId.orEmpty(),
        status,
        confirmStatus,
        channelExtraData,
        createTime
    )
}
