/*
 * Room database implementation backed by a single table, "purchase". It hands out one lazily
 * created PurchaseDao_Impl. createOpenHelper wraps Room's open callback, with
 * DatabaseOpenCallback, around the configured SQLite helper factory. The invalidation tracker
 * watches only "purchase". clearAllTables must run off the main thread and empties that table,
 * then compacts the file. No auto migrations or migration specs are declared.
 */
package com.renrinex.android.asdk.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.renrinex.android.asdk.core.database.dao.PurchaseDao
import com.renrinex.android.asdk.core.database.dao.PurchaseDao_Impl
import storage.DatabaseOpenCallback

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SDKDatabase_Impl : SDKDatabase() {
  /**
   * The DAO is created on the first purchaseDao() call and then reused for this database object,
   * since lazy is synchronized by default.
   */
  private val purchaseDaoImpl by lazy { PurchaseDao_Impl(this) }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, DatabaseOpenCallback(this), "e2d3b124c34dccf4692e93f553213d40", "6079727f0ca6447ea4de725c57c43acd")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
        .builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // Using the factory from config means a custom or in-memory helper factory set on the builder
    // takes effect.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no shadow tables and no views to map onto "purchase".
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "purchase")
  }

  public override fun clearAllTables() {
    // This throws when called on the main thread, because the delete and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `purchase`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This sits in finally, so the WAL checkpoint runs even if the delete fails. VACUUM runs
      // only when no outer transaction is still open, since SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Converters are listed per DAO class, here taken from the DAO implementation itself.
    _typeConvertersMap.put(PurchaseDao::class.java, PurchaseDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto migrations are returned, so schema changes need migrations supplied through the
    // database builder.
    return _autoMigrations
  }

  public override fun purchaseDao(): PurchaseDao = purchaseDaoImpl
}
