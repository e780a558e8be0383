package com.renrinex.android.asdk.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renrinex.android.asdk.core.database.model.PurchaseEntity

/**
 * The payment SDK's purchase records; PurchaseDao_Impl runs the SQL.
 */
@Dao
interface PurchaseDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPurchase(purchase: PurchaseEntity)

    @Update
    fun updatePurchase(purchase: PurchaseEntity)

    @Query("select * from `purchase` where `order_id`=:orderId")
    fun getPurchase(orderId: String): PurchaseEntity?

    @Query("select * from `purchase` where `status`=:status")
    fun listPurchasesWithStatus(status: Int): List<PurchaseEntity>

    /** Paid (status 2) purchases the server has not confirmed yet. */
    @Query("select * from `purchase` where `status`=2 and `confirm_status`=0")
    fun listPurchasesNeedConfirm(): List<PurchaseEntity>

    @Query("select * from `purchase` where `order_id` in (:orderIds)")
    fun listPurchasesByIds(orderIds: List<String>): List<PurchaseEntity>
}
