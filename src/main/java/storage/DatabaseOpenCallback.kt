package storage

import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renrinex.android.asdk.core.database.SDKDatabase_Impl

/**
 * Creates the payment SDK's database (SDKDatabase_Impl, version 1): the `purchase` table with the
 * columns PurchaseDao_Impl reads and writes, and Room's identity row.
 */
class DatabaseOpenCallback(private val database: SDKDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `purchase` (`order_id` TEXT NOT NULL, `prod_id` TEXT, " +
                "`user_id` TEXT, `price` TEXT, `token` TEXT, `channel_id` INTEGER NOT NULL, " +
                "`channel_order_id` TEXT, `channel_extra_data` TEXT, `status` INTEGER NOT NULL, " +
                "`confirm_status` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, " +
                "`update_time` INTEGER NOT NULL, PRIMARY KEY(`order_id`))"
        )
        db.execSQL(RoomMasterTable.CREATE_QUERY)
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `purchase`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
    }

    private companion object {
        /** The identity hash SDKDatabase_Impl hands RoomOpenHelper. */
        const val IDENTITY_HASH = "e2d3b124c34dccf4692e93f553213d40"
    }
}
