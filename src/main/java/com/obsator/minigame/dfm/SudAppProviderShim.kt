package com.obsator.minigame.dfm

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.log.VerificationLogger

/**
 * Same-process ContentProvider facade for `global.sud.runtime.content.AppProvider`.
 *
 * While that class cannot be loaded, calls are no-ops. Once it can, this shim instantiates
 * the delegate, attaches this provider's ProviderInfo to it and forwards every
 * ContentProvider callback.
 */
class SudAppProviderShim : ContentProvider() {

    private val logger = VerificationLogger("SudAppProviderShim")

    @Volatile
    private var delegate: ContentProvider? = null

    @Volatile
    private var delegateFailed = false

    /** The ProviderInfo the system attached to this shim (ContentProvider keeps none to read back). */
    @Volatile
    private var attachedInfo: ProviderInfo? = null

    override fun attachInfo(context: Context?, info: ProviderInfo?) {
        attachedInfo = info
        super.attachInfo(context, info)
    }

    /**
     * Always reports success; the delegate is loaded lazily on the first provider call, not here.
     */
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? =
        loadDelegate()?.query(uri, projection, selection, selectionArgs, sortOrder)

    override fun getType(uri: Uri): String? = loadDelegate()?.getType(uri)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = loadDelegate()?.insert(uri, values)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        loadDelegate()?.delete(uri, selection, selectionArgs) ?: 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        loadDelegate()?.update(uri, values, selection, selectionArgs) ?: 0

    @Throws(OperationApplicationException::class)
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> =
        loadDelegate()?.applyBatch(operations) ?: emptyArray()

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int =
        loadDelegate()?.bulkInsert(uri, values) ?: 0

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
        loadDelegate()?.call(method, arg, extras)

    private fun loadDelegate(): ContentProvider? {
        // Lock-free fast path. Both fields are volatile, so a delegate published by another thread
        // is seen here.
        delegate?.let { return it }
        if (delegateFailed) return null
        return synchronized(this) {
            // Re-check under the lock: another thread may have attached the delegate or marked
            // failure while this one waited.
            delegate?.let { return@synchronized it }
            if (delegateFailed) return@synchronized null
            try {
                val instance = Class
                    .forName("global.sud.runtime.content.AppProvider")
                    .getDeclaredConstructor()
                    .newInstance() as ContentProvider

                // Attach this provider's ProviderInfo to the delegate so it can initialise.
                // Null if this shim has no ProviderInfo yet; it is passed on unchanged.
                val providerInfo = attachedInfo

                val attachInfoMethod = ContentProvider::class.java
                    .getDeclaredMethod("attachInfo", Context::class.java, ProviderInfo::class.java)
                    .apply { isAccessible = true }
                // attachInfo runs the delegate's own onCreate, so it must finish before the
                // delegate is published.
                attachInfoMethod.invoke(instance, context, providerInfo)
                // Published only after attachInfo returns, so no caller sees a half-initialised
                // delegate.
                instance.also { delegate = it; logger.logRaw(Log.INFO, "sud appProvider delegate attached") }
            } catch (_: ClassNotFoundException) {
                // AppProvider not available yet; not marked as failed, so a later call retries.
                null
            } catch (t: Throwable) {
                logger.logRaw(Log.WARN, "sud appProvider delegate load failed: ${t.message}")
                // Any failure other than a missing class is permanent. Later calls return null, 0
                // or an empty array without retrying.
                delegateFailed = true
                null
            }
        }
    }
}
