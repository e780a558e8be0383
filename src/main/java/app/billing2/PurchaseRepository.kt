/*
 * Stores purchase orders in the SDK database, keyed by orderId, through the DAO from SDKDatabase.
 * database must be assigned before confirm or updateStatus is called, or require throws
 * IllegalArgumentException. Both methods look the order up first: an unknown order is inserted as
 * a new entity from toEntity, and a known one is changed in place and written back with a fresh
 * updateTime.
 */
package app.billing2

import com.renrinex.android.asdk.base.Purchase
import com.renrinex.android.asdk.core.database.SDKDatabase
import com.renrinex.android.asdk.core.database.model.PurchaseEntity

/**
 * 商品支付订单仓库
 */
object PurchaseRepository {

    /**
     * 数据库
     */
    @JvmField
    var database: SDKDatabase? = null

    /**
     * 将 [Purchase] 转换为 [PurchaseEntity]
     */
    private fun Purchase.toEntity(confirmStatus: Int) = PurchaseEntity(
        orderId,
        productId,
        userId,
        price,
        token,
        channelId,
        channelOrderId,
        channelExtraData,
        confirmStatus,
        0,
        createTime,
        System.currentTimeMillis()
    )

    /**
     * 支付订单确认
     */
    fun confirm(purchase: Purchase) {
        // The field is read into a local so the null check smart-casts, since the field is a
        // mutable var.
        val database = this.database
        require(database != null)
        val purchaseEntity = database.purchaseDao().getPurchase(purchase.orderId)
        if (purchaseEntity == null) {
            // A new entity gets confirmStatus 2, status 0 and updateTime now, and the method
            // returns before the update below.
            database.purchaseDao().insertPurchase(purchase.toEntity(2))
            return
        }
        purchaseEntity.confirmStatus = 1
        purchaseEntity.updateTime = System.currentTimeMillis()
        database.purchaseDao().updatePurchase(purchaseEntity)
    }

    /**
     * 更新支付订单状态
     */
    fun updateStatus(purchase: Purchase) {
        val database = this.database
        require(database != null)
        val purchaseEntity = database.purchaseDao().getPurchase(purchase.orderId)
        if (purchaseEntity == null) {
            database.purchaseDao().insertPurchase(purchase.toEntity(2))
            return
        }
        purchaseEntity.status = 2
        purchaseEntity.updateTime = System.currentTimeMillis()
        database.purchaseDao().updatePurchase(purchaseEntity)
    }
}
