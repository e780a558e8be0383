/*
 * Stores purchase records in the `purchase` table of a Room database and reads them back as
 * PurchaseEntity objects. PurchaseDao_Impl takes the RoomDatabase once, wraps it in one insertion
 * adapter and one update adapter, and every method works on that shared database. Writes pass
 * through an adapter inside an explicit transaction, and the adapter's bind fills each placeholder
 * in the same column order as its SQL text. Reads acquire a pooled RoomSQLiteQuery, bind any
 * arguments, run it through DBUtil.query, find each column's index by name, copy every row into a
 * PurchaseEntity, and close the cursor and release the query in a finally block. Every method is a
 * plain blocking call.
 */
package com.renrinex.android.asdk.core.database.dao

import android.database.Cursor

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import com.renrinex.android.asdk.core.database.model.PurchaseEntity

import cursorutils.MonitorThreadHolder

import androidx.room.util.DBUtil

import androidx.sqlite.db.SupportSQLiteStatement as CompiledStatement

/**
 * The NAME_SHADOWING suppression covers the constructor parameter `__db`, which has the same name
 * as the private field that init assigns it to.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
public class PurchaseDao_Impl(
  `__db`: RoomDatabase,
) : PurchaseDao {
  /**
   * Shared by both adapters and by every query method, so all reads and writes go to the same
   * database instance.
   */
  private val `__db`: RoomDatabase

  /**
   * Runs the INSERT OR REPLACE text from PurchaseInsertionAdapter, with parameters filled by the
   * bind override set up in init.
   */
  private val `__insertionAdapterOfPurchaseEntity`: EntityInsertionAdapter<PurchaseEntity>

  /**
   * Runs the UPDATE OR ABORT text from PurchaseUpdateAdapter, which needs thirteen bound values:
   * twelve for SET and one for WHERE.
   */
  private val `__updateAdapterOfPurchaseEntity`: EntityDeletionOrUpdateAdapter<PurchaseEntity>
  /**
   * The field is assigned before the adapters are built, and each adapter gets the same database
   * object that every later query uses.
   */
  init {
    this.`__db` = `__db`
    // Binds parameters 1 to 12 in exactly the column order of the INSERT text, so each position
    // here must match its position there; moving a column in one place and not the other would
    // store values in the wrong columns without any error.
    this.`__insertionAdapterOfPurchaseEntity` = object : PurchaseInsertionAdapter(`__db`) {
      // Each nullable String is bound as SQL NULL when absent and as text otherwise, and the
      // primitive fields are always bound as numbers.
      public override fun bind(statement: CompiledStatement, entity: PurchaseEntity) {
        val _tmpOrderId: String? = entity.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpOrderId)
        }
        val _tmpProductId: String? = entity.productId
        if (_tmpProductId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpProductId)
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUserId)
        }
        val _tmpPrice: String? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPrice)
        }
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpToken)
        }
        // channelId is a non-null Long, so it needs no null check and maps straight to the integer
        // parameter 6.
        statement.bindLong(6, entity.channelId)
        val _tmpChannelOrderId: String? = entity.channelOrderId
        if (_tmpChannelOrderId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpChannelOrderId)
        }
        val _tmpChannelExtraData: String? = entity.channelExtraData
        if (_tmpChannelExtraData == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpChannelExtraData)
        }
        // status and confirmStatus are Ints that are widened with toLong because the statement
        // only binds 64-bit integers, and the reads turn them back into Int with getInt.
        statement.bindLong(9, entity.status.toLong())
        statement.bindLong(10, entity.confirmStatus.toLong())
        statement.bindLong(11, entity.createTime)
        statement.bindLong(12, entity.updateTime)
      }
    }
    // Binds the same twelve SET values in the same order as the insertion adapter, then adds the
    // key for the WHERE clause as parameter 13.
    this.`__updateAdapterOfPurchaseEntity` = object : PurchaseUpdateAdapter(`__db`) {
      public override fun bind(statement: CompiledStatement, entity: PurchaseEntity) {
        val _tmpOrderId: String? = entity.orderId
        if (_tmpOrderId == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, _tmpOrderId)
        }
        val _tmpProductId: String? = entity.productId
        if (_tmpProductId == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpProductId)
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpUserId)
        }
        val _tmpPrice: String? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpPrice)
        }
        val _tmpToken: String? = entity.token
        if (_tmpToken == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpToken)
        }
        statement.bindLong(6, entity.channelId)
        val _tmpChannelOrderId: String? = entity.channelOrderId
        if (_tmpChannelOrderId == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmpChannelOrderId)
        }
        val _tmpChannelExtraData: String? = entity.channelExtraData
        if (_tmpChannelExtraData == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpChannelExtraData)
        }
        // Parameters 9 to 12 hold the two status codes and the two timestamps, matching the
        // `status`, `confirm_status`, `create_time` and `update_time` positions in the UPDATE
        // text.
        statement.bindLong(9, entity.status.toLong())
        statement.bindLong(10, entity.confirmStatus.toLong())
        statement.bindLong(11, entity.createTime)
        statement.bindLong(12, entity.updateTime)
        // orderId is read a second time for the WHERE `order_id` = ? parameter, so the update
        // finds the row by the entity's current order id and writes the same id back into it; an
        // entity whose id matches no row changes nothing.
        val _tmpOrderId_1: String? = entity.orderId
        if (_tmpOrderId_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmpOrderId_1)
        }
      }
    }
  }

  /**
   * Wraps the insert in a transaction so the write commits only when setTransactionSuccessful is
   * reached; if insert throws, endTransaction in finally rolls it back. Because of OR REPLACE,
   * inserting a purchase that conflicts with an existing row on a unique constraint replaces that
   * row instead of failing.
   */
  public override fun insertPurchase(purchase: PurchaseEntity) {
    // Checks that the call isn't made inside a coroutine-based Room transaction, where this
    // blocking style of access isn't allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfPurchaseEntity.insert(purchase)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same transaction pattern as insertPurchase. With OR ABORT, a constraint violation throws out
   * of handle, the success flag is never set, and endTransaction undoes the statement.
   */
  public override fun updatePurchase(purchase: PurchaseEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // handle returns the number of rows changed, but that count is dropped here, so callers
      // can't tell whether any row with this order id existed.
      __updateAdapterOfPurchaseEntity.handle(purchase)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Looks up a single purchase by order id and returns null when no row matches.
   */
  public override fun getPurchase(orderId: String): PurchaseEntity? {
    // Selecting * means the cursor's column layout comes from the table, which is why indexes are
    // found by name below instead of by fixed position.
    val _sql: String = "select * from `purchase` where `order_id`=?"
    val _statement: RoomSQLiteQuery = run {
      // Asks for a pooled statement with room for one argument; it has to be released after use,
      // which the finally block does.
      val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
      var _argIndex: Int = 1
      if (orderId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, orderId)
      }
      _stmt
    }
    __db.assertNotSuspendingTransaction()
    // Runs the query on the shared database and returns a cursor that this method owns and must
    // close.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      // Each index is found once by column name and reused for every row. Note that productId is
      // read from the column `prod_id`, not from a column named after the property.
      val _cursorIndexOfOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "order_id")
      val _cursorIndexOfProductId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "prod_id")
      val _cursorIndexOfUserId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "user_id")
      val _cursorIndexOfPrice: Int = MonitorThreadHolder.columnIndexOf(_cursor, "price")
      val _cursorIndexOfToken: Int = MonitorThreadHolder.columnIndexOf(_cursor, "token")
      val _cursorIndexOfChannelId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_id")
      val _cursorIndexOfChannelOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_order_id")
      val _cursorIndexOfChannelExtraData: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_extra_data")
      val _cursorIndexOfStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "status")
      val _cursorIndexOfConfirmStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "confirm_status")
      val _cursorIndexOfCreateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "create_time")
      val _cursorIndexOfUpdateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "update_time")
      val _result: PurchaseEntity?
      if (_cursor.moveToFirst()) {
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpProductId: String?
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
        }
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpPrice: String?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
        }
        val _tmpToken: String?
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken)
        }
        // channel_id, status, confirm_status and the two times are read without a null check, as
        // primitive values.
        val _tmpChannelId: Long
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId)
        val _tmpChannelOrderId: String?
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId)
        }
        val _tmpChannelExtraData: String?
        if (_cursor.isNull(_cursorIndexOfChannelExtraData)) {
          _tmpChannelExtraData = null
        } else {
          _tmpChannelExtraData = _cursor.getString(_cursorIndexOfChannelExtraData)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpConfirmStatus: Int
        _tmpConfirmStatus = _cursor.getInt(_cursorIndexOfConfirmStatus)
        val _tmpCreateTime: Long
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        // The order id is asserted non-null with !!, so a row whose `order_id` is NULL throws
        // NullPointerException instead of returning an entity; the other nullable columns pass
        // through as null.
        _result = PurchaseEntity(_tmpOrderId!!,_tmpProductId,_tmpUserId,_tmpPrice,_tmpToken,_tmpChannelId,_tmpChannelOrderId,_tmpChannelExtraData,_tmpStatus,_tmpConfirmStatus,_tmpCreateTime,_tmpUpdateTime)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the statement is released, on both the normal path and the
      // exception path.
      _cursor.close()
      // release hands the query object back to Room's pool, so _statement must not be touched
      // after this line.
      _statement.release()
    }
  }

  /**
   * Returns every purchase whose `status` equals the given code, as a list that may be empty.
   */
  public override fun listPurchasesWithStatus(status: Int): List<PurchaseEntity> {
    val _sql: String = "select * from `purchase` where `status`=?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The Int status is widened to Long for binding, so status 2 is bound as 2L and compared
    // against the integer column.
    _statement.bindLong(_argIndex, status.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "order_id")
      val _cursorIndexOfProductId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "prod_id")
      val _cursorIndexOfUserId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "user_id")
      val _cursorIndexOfPrice: Int = MonitorThreadHolder.columnIndexOf(_cursor, "price")
      val _cursorIndexOfToken: Int = MonitorThreadHolder.columnIndexOf(_cursor, "token")
      val _cursorIndexOfChannelId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_id")
      val _cursorIndexOfChannelOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_order_id")
      val _cursorIndexOfChannelExtraData: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_extra_data")
      val _cursorIndexOfStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "status")
      val _cursorIndexOfConfirmStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "confirm_status")
      val _cursorIndexOfCreateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "create_time")
      val _cursorIndexOfUpdateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "update_time")
      // The list is sized up front to the cursor's row count, so adding the rows never has to grow
      // it.
      val _result: MutableList<PurchaseEntity> = ArrayList<PurchaseEntity>(_cursor.count)
      // moveToNext starts before the first row, so the loop visits each row exactly once, and a
      // cursor with no rows leaves the list empty.
      while (_cursor.moveToNext()) {
        val _item: PurchaseEntity
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpProductId: String?
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
        }
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpPrice: String?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
        }
        val _tmpToken: String?
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken)
        }
        val _tmpChannelId: Long
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId)
        val _tmpChannelOrderId: String?
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId)
        }
        val _tmpChannelExtraData: String?
        if (_cursor.isNull(_cursorIndexOfChannelExtraData)) {
          _tmpChannelExtraData = null
        } else {
          _tmpChannelExtraData = _cursor.getString(_cursorIndexOfChannelExtraData)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpConfirmStatus: Int
        _tmpConfirmStatus = _cursor.getInt(_cursorIndexOfConfirmStatus)
        val _tmpCreateTime: Long
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        // Builds the entity from the same twelve column values in constructor order, with the same
        // !! on order id as getPurchase.
        _item = PurchaseEntity(_tmpOrderId!!,_tmpProductId,_tmpUserId,_tmpPrice,_tmpToken,_tmpChannelId,_tmpChannelOrderId,_tmpChannelExtraData,_tmpStatus,_tmpConfirmStatus,_tmpCreateTime,_tmpUpdateTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the purchases whose status is 2 and whose confirm_status is 0, with both values
   * written directly into the SQL.
   */
  public override fun listPurchasesNeedConfirm(): List<PurchaseEntity> {
    val _sql: String = "select * from `purchase` where `status`=2 and `confirm_status`=0"
    // The SQL has no placeholders, so the query is acquired with zero arguments and nothing is
    // bound before running it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "order_id")
      val _cursorIndexOfProductId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "prod_id")
      val _cursorIndexOfUserId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "user_id")
      val _cursorIndexOfPrice: Int = MonitorThreadHolder.columnIndexOf(_cursor, "price")
      val _cursorIndexOfToken: Int = MonitorThreadHolder.columnIndexOf(_cursor, "token")
      val _cursorIndexOfChannelId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_id")
      val _cursorIndexOfChannelOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_order_id")
      val _cursorIndexOfChannelExtraData: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_extra_data")
      val _cursorIndexOfStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "status")
      val _cursorIndexOfConfirmStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "confirm_status")
      val _cursorIndexOfCreateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "create_time")
      val _cursorIndexOfUpdateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "update_time")
      // Rows come back in whatever order SQLite yields them, since the SQL has no ORDER BY.
      val _result: MutableList<PurchaseEntity> = ArrayList<PurchaseEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item: PurchaseEntity
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpProductId: String?
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
        }
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpPrice: String?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
        }
        val _tmpToken: String?
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken)
        }
        val _tmpChannelId: Long
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId)
        val _tmpChannelOrderId: String?
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId)
        }
        val _tmpChannelExtraData: String?
        if (_cursor.isNull(_cursorIndexOfChannelExtraData)) {
          _tmpChannelExtraData = null
        } else {
          _tmpChannelExtraData = _cursor.getString(_cursorIndexOfChannelExtraData)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpConfirmStatus: Int
        _tmpConfirmStatus = _cursor.getInt(_cursorIndexOfConfirmStatus)
        val _tmpCreateTime: Long
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        _item = PurchaseEntity(_tmpOrderId!!,_tmpProductId,_tmpUserId,_tmpPrice,_tmpToken,_tmpChannelId,_tmpChannelOrderId,_tmpChannelExtraData,_tmpStatus,_tmpConfirmStatus,_tmpCreateTime,_tmpUpdateTime)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Looks up the purchases whose order id is in the given list, building the IN clause to fit the
   * list's size.
   */
  public override fun listPurchasesByIds(orderIds: List<String>): List<PurchaseEntity> {
    val _stringBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
    _stringBuilder.append("select * from `purchase` where `order_id` in (")
    // The placeholder count equals the list size; for example, three ids give "in (?,?,?)",
    // because a comma is added after every index except the last one, 2.
    val _inputSize: Int = orderIds.size
    // one "?" placeholder per id, separated by commas
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    // An empty list produces "in ()", which SQLite treats as an empty set, so the result is an
    // empty list.
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count passed to acquire must match the number of placeholders just written,
    // here _inputSize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    // Arguments are bound from index 1 in list order, so the first id fills the first "?".
    var _argIndex: Int = 1
    for (_item: String? in orderIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    // Repeated ids in the list still match each row only once, and the rows are not returned in
    // the order of the input list.
    val _cursor: Cursor = DBUtil.query(__db, _statement, false)
    try {
      val _cursorIndexOfOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "order_id")
      val _cursorIndexOfProductId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "prod_id")
      val _cursorIndexOfUserId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "user_id")
      val _cursorIndexOfPrice: Int = MonitorThreadHolder.columnIndexOf(_cursor, "price")
      val _cursorIndexOfToken: Int = MonitorThreadHolder.columnIndexOf(_cursor, "token")
      val _cursorIndexOfChannelId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_id")
      val _cursorIndexOfChannelOrderId: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_order_id")
      val _cursorIndexOfChannelExtraData: Int = MonitorThreadHolder.columnIndexOf(_cursor, "channel_extra_data")
      val _cursorIndexOfStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "status")
      val _cursorIndexOfConfirmStatus: Int = MonitorThreadHolder.columnIndexOf(_cursor, "confirm_status")
      val _cursorIndexOfCreateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "create_time")
      val _cursorIndexOfUpdateTime: Int = MonitorThreadHolder.columnIndexOf(_cursor, "update_time")
      // Sized from the cursor's row count, which can be smaller than orderIds.size when ids are
      // missing or repeated.
      val _result: MutableList<PurchaseEntity> = ArrayList<PurchaseEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        val _item_1: PurchaseEntity
        val _tmpOrderId: String?
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpOrderId = null
        } else {
          _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId)
        }
        val _tmpProductId: String?
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
        }
        val _tmpUserId: String?
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
        }
        val _tmpPrice: String?
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice)
        }
        val _tmpToken: String?
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken)
        }
        val _tmpChannelId: Long
        _tmpChannelId = _cursor.getLong(_cursorIndexOfChannelId)
        val _tmpChannelOrderId: String?
        if (_cursor.isNull(_cursorIndexOfChannelOrderId)) {
          _tmpChannelOrderId = null
        } else {
          _tmpChannelOrderId = _cursor.getString(_cursorIndexOfChannelOrderId)
        }
        val _tmpChannelExtraData: String?
        if (_cursor.isNull(_cursorIndexOfChannelExtraData)) {
          _tmpChannelExtraData = null
        } else {
          _tmpChannelExtraData = _cursor.getString(_cursorIndexOfChannelExtraData)
        }
        val _tmpStatus: Int
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus)
        val _tmpConfirmStatus: Int
        _tmpConfirmStatus = _cursor.getInt(_cursorIndexOfConfirmStatus)
        val _tmpCreateTime: Long
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        val _tmpUpdateTime: Long
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime)
        // Uses _item_1 because _item already names the loop variable of the binding loop above; a
        // NULL order id throws just as in the other reads.
        _item_1 = PurchaseEntity(_tmpOrderId!!,_tmpProductId,_tmpUserId,_tmpPrice,_tmpToken,_tmpChannelId,_tmpChannelOrderId,_tmpChannelExtraData,_tmpStatus,_tmpConfirmStatus,_tmpCreateTime,_tmpUpdateTime)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Supplies only the INSERT text; the bind step is provided by the anonymous subclass created in
   * init.
   */
  internal abstract class PurchaseInsertionAdapter(
    `__db`: RoomDatabase,
  ) : EntityInsertionAdapter<PurchaseEntity>(`__db`) {
    /**
     * OR REPLACE resolves a unique-constraint conflict by deleting the old row and inserting this
     * one, so the twelve columns here set the order that the insertion bind must follow.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `purchase` (`order_id`,`prod_id`,`user_id`,`price`,`token`,`channel_id`,`channel_order_id`,`channel_extra_data`,`status`,`confirm_status`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Supplies only the UPDATE text, and the anonymous subclass in init binds its thirteen
   * placeholders.
   */
  internal abstract class PurchaseUpdateAdapter(
    `__db`: RoomDatabase,
  ) : EntityDeletionOrUpdateAdapter<PurchaseEntity>(`__db`) {
    /**
     * Sets every column, including order_id, and matches on the old order_id; OR ABORT stops the
     * statement on a constraint violation, and the exception reaches updatePurchase.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `purchase` SET `order_id` = ?,`prod_id` = ?,`user_id` = ?,`price` = ?,`token` = ?,`channel_id` = ?,`channel_order_id` = ?,`channel_extra_data` = ?,`status` = ?,`confirm_status` = ?,`create_time` = ?,`update_time` = ? WHERE `order_id` = ?"
  }

  /**
   * Every column maps to String, Long or Int, which the statements and cursor handle directly, so
   * the list of required type converters is empty.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
