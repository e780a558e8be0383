package app.sync

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dallevex.lorvavel.core.ResponseCallback
import com.google.android.gms.internal.ads.d3_2

import netresponse.CallResult

import java.util.concurrent.CountDownLatch

/**
 * One class serves many roles chosen by type. What primary and secondary hold depends on the
 * constructor used, and each method casts them on the assumption that the matching constructor
 * built this instance. Kept here: kind 19 (SignalCall's blocking-call answer) and the view
 * constructor (the input method manager). Kind 28 (OpenIdProvider's event-store provider, get())
 * stands in TaskAdapterRoles with the transport's SQLite event store it builds (RecordStore,
 * StoreConfig, StoreSchema, FrequencyCap), which exists nowhere yet.
 */
class TaskAdapter(
    @JvmField val type: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : ResponseCallback, app.provide.InstanceSource<Any?> {

    // ==================== 公开构造函数 ====================

    constructor(secondary: Any?, primary: Any?, flag: Boolean, type: Int) : this(
        type,
        primary,
        secondary
    )

    constructor(view: View) : this(0, null, view) {
        // Lookup is deferred until getInputMethodManager. NONE skips locking, so concurrent first
        // calls may each run the lookup.
        primary = lazy(LazyThreadSafetyMode.NONE) {
            (secondary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    // ==================== override 方法 ====================

    /**
     * The handle goes into slot 0 before countDown, so a thread returning from await on the latch
     * sees it.
     */
    override fun onResponse3(data: ByteArray?, result: d3_2) {
        (secondary as Array<CallResult?>)[0] = CallResult(
            19,
            data,
            result
        )
        (primary as CountDownLatch).countDown()
    }

    // ==================== 核心业务方法 ====================

    /** Kind 28: the transport graph's event store, over the schema (secondary) and package name (primary). */
    override fun get(): Any? = telemetry.ContextStore(secondary, primary)

    fun getInputMethodManager(): InputMethodManager {
        return (primary as Lazy<*>).value as InputMethodManager
    }

}
