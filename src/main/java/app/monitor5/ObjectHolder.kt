// Roles of ObjectHolder that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor5

import ads.bridge.KeysetHandle
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.c0
import androidx.compose.foundation.lazy.layout.q1_2
import androidx.compose.runtime.d1
import androidx.room.s
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl
import api.callback.ResponseTask
import app.auth.PreferenceAccess
import app.auth.PreferenceEntry
import app.auth.PreferenceInserter
import app.bridge.HandlerHolder
import app.payload.PacketData
import app.report.ReportInvoker
import app.report.Request2
import app.storage.LocalDbHelper
import app.task3.TaskRunnable
import browser.TabIntentBuilder
import collection.ObjectIntTable
import collection.ObjectIntTables
import collection.OrderedObjectSet
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.client.zzt
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.al_2
import com.google.android.gms.internal.ads.bt_2
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.ads.db0_2
import com.google.android.gms.internal.ads.ds0
import com.google.android.gms.internal.ads.dt_2
import com.google.android.gms.internal.ads.el1
import com.google.android.gms.internal.ads.f0
import com.google.android.gms.internal.ads.f80_2
import com.google.android.gms.internal.ads.hk0
import com.google.android.gms.internal.ads.hl0
import com.google.android.gms.internal.ads.iz0
import com.google.android.gms.internal.ads.mf0_2
import com.google.android.gms.internal.ads.mr0
import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.nf0
import com.google.android.gms.internal.ads.nt1
import com.google.android.gms.internal.ads.o31
import com.google.android.gms.internal.ads.rh1
import com.google.android.gms.internal.ads.rs_2
import com.google.android.gms.internal.ads.tf1
import com.google.android.gms.internal.ads.ut1
import com.google.android.gms.internal.ads.vf1
import com.google.android.gms.internal.ads.vj0
import com.google.android.gms.internal.ads.wf1
import com.google.android.gms.internal.ads.wk_2
import com.google.android.gms.internal.ads.yb0_2
import com.google.android.gms.internal.ads.zzdol
import com.google.android.gms.internal.ads.zzfmd
import com.google.android.gms.internal.firebase_auth_api.zzaer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.internal.RecaptchaActivity
import com.dallevex.lorvavel.core.LinkCallback
import com.dallevex.lorvavel.core.ResponseCallback
import com.dallevex.mtp.hyns.Endpoint
import config.ReportConfig
import kotlinx.coroutines.CancellableContinuation
import defaults.Defaults
import dynamic.WrappedObject
import futures.FutureCompleter
import futures.FutureResolver
import http.HttpCallback
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import layout.PausedSlotPrecomposition
import layout.PrecomposedSlot
import layout.SlotIdSet
import layout.SlotNodeState
import layout.SlotReusePolicy
import layout.SubcompositionState
import logging.Logger2
import nodes.UiNode
import okhttp3.Call
import okhttp3.Response
import bridge.OmidAttestationBridge
import snapshots.StateRegistry
import kotlin.Pair
import window.InsetsListener
import window.ViewInsets
import window.WindowInsetsData
import worker.Workers

/**
 * Each instance plays one role picked by type, and first and second hold that role's state. Every
 * method casts those fields to the types its role expects, so a method called on an instance built
 * for another role fails at its first cast. Only zzd reads type itself.
 */
class ObjectHolderRoles(@JvmField val type: Int, @JvmField var first: Any?, @JvmField var second: Any?) :
    SlotReusePolicy, InsetsListener, PreferenceAccess, MediationAdLoadCallback<Any, Any>, na1, db0_2,
    FutureResolver, rh1, ResponseCallback, OnCompleteListener<Uri>,
    HttpCallback, PausedSlotPrecomposition {

    /**
     * Holds one lazily built shared instance, created under a lock on the ObjectHolder class.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: ObjectHolder? = null

        @JvmStatic
        fun getInstance(): ObjectHolder {
            // The unlocked check skips locking once the instance exists. The second check inside
            // the lock stops two threads that both saw null from each building one. @Volatile
            // makes the assigned reference visible to threads that read it without the lock.
            if (instance == null) {
                synchronized(ObjectHolder::class.java) {
                    if (instance == null) {
                        instance = ObjectHolder(0)
                    }
                }
            }
            // Only a non-null value is ever assigned above, so the assertion holds once the block
            // has run.
            return instance!!
        }
    }

    /**
     * Sets up the fields by type. Type 15 starts with two empty maps. Type 29 takes the
     * Choreographer and the calling thread's Looper. Every other type, including the 0 used by
     * getInstance, builds code-to-handler tables.
     */
    constructor(i: Int) : this(i, null, null) {
        when (i) {
            15 -> {
                first = HashMap<Any, Any>()
                second = HashMap<Any, Any>()
            }

            29 -> {
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }

            else -> {
                // first maps codes to PrimaryHandler instances and second maps codes to
                // SecondaryHandler instances.
                val handlers = SparseArray<Any>(8)
                first = handlers
                val extraHandlers = SparseArray<Any>(12)
                second = extraHandlers
                val fallbackHandlers = SparseArray<Any>(3)
                // One SharedHandler is put under 104 in both tables, so a lookup of that code in
                // either table reaches the same object.
                val shared = SharedHandler()
                handlers.put(104, shared)
                handlers.put(102, PrimaryHandler(9))
                handlers.put(101, PrimaryHandler(0))
                handlers.put(100, PrimaryHandler(1))
                handlers.put(103, PrimaryHandler(3))
                handlers.put(106, PrimaryHandler(8))
                handlers.put(113, PrimaryHandler(6))
                handlers.put(108, PrimaryHandler(4))
                handlers.put(109, PrimaryHandler(7))
                handlers.put(110, PrimaryHandler(5))
                handlers.put(112, PrimaryHandler(2))
                extraHandlers.put(104, shared)
                extraHandlers.put(107, SecondaryHandler(0))
                extraHandlers.put(214, SecondaryHandler(1))
                extraHandlers.put(111, SecondaryHandler(2))
                val defaults = Defaults.current
                fallbackHandlers.put(207, ResultCallback(2))
                fallbackHandlers.put(213, ResultCallback(2))
                fallbackHandlers.put(201, ResultCallback(2))
                fallbackHandlers.put(202, ResultCallback(2))
                fallbackHandlers.put(203, ResultCallback(2))
                fallbackHandlers.put(205, ResultCallback(2))
                fallbackHandlers.put(210, ResultCallback(2))
                fallbackHandlers.put(208, ResultCallback(2))
                fallbackHandlers.put(209, ResultCallback(2))
                fallbackHandlers.put(211, ResultCallback(2))
                fallbackHandlers.put(212, ResultCallback(2))
                fallbackHandlers.put(215, ResultCallback(2))
                fallbackHandlers.put(216, ResultCallback(2))
                fallbackHandlers.put(217, ResultCallback(2))
                fallbackHandlers.put(219, ResultCallback(2))
            }
        }
    }

    /**
     * Leaves both fields null; the flag is not stored.
     */
    constructor(i: Int, z1: Boolean) : this(i, null, null)

    /**
     * The arguments swap places: o2 becomes first and o1 becomes second.
     */
    constructor(o1: Any?, o2: Any?, z1: Boolean, i: Int) : this(i, o2, o1)


    /**
     * Copies wf.a and wf.b into new maps, so registerConstructor adds entries to these copies and
     * not to wf's own maps.
     */
    constructor(wf: wf1) : this(15, HashMap<Any, Any>(wf.a), HashMap<Any, Any>(wf.b))

    /**
     * Type 12 keeps only c and d2, which h and zzb read; hk is not stored.
     */
    constructor(hk: hk0, c: ak0, d2: mr0) : this(12, c, d2)

    /**
     * Type 2 pairs a scratch Rect with the pager; onApplyWindowInsets reuses that Rect on every
     * call.
     */
    constructor(d2: ViewPager) : this(2, Rect(), d2)

    /**
     * Type 6 starts with an empty map in first and keeps d2 in second.
     */
    constructor(d2: al_2) : this(6, HashMap<Any, Any>(), d2)

    /**
     * first must be assigned after the primary constructor runs, because the TaskRunnable needs
     * this. rescheduleCallback and removeCallbacks2 post and cancel that same runnable.
     */
    constructor(config: ReportConfig) : this(23, null, config) {
        first = TaskRunnable(this, 2)
    }

    /**
     * Type 1 pairs the slot policy with a fresh count table, which retainSlots clears and refills
     * on each call.
     */
    constructor(c: c0) : this(1, c, ObjectIntTable()) {
        ObjectIntTables.EMPTY
    }

    /**
     * Type 11 collects request parameters in a concurrent map, so putIfNotEmpty can be called from
     * several threads.
     */
    constructor(c: nf0) : this(11, ConcurrentHashMap<Any, Any>(), c)

    /**
     * Type 16 wraps another rh1. second starts as Uri.EMPTY until a() records a real address.
     */
    constructor(c: rh1) : this(16, c, Uri.EMPTY) {
        Collections.EMPTY_MAP
    }

    /**
     * Type 3 pairs the database with an inserter built on that same database, for insertRecord and
     * getPreferenceLong.
     */
    constructor(c: WorkDatabase_Impl) : this(3, c, PreferenceInserter(c, 1))

    /**
     * second must already hold a String here, or the cast throws.
     */
    @Synchronized
    fun getValue(): String {
        return second as String
    }

    /**
     * Removing the runnable first keeps at most one run pending, and each call pushes that run
     * flushDelay further out. With a delay of 500 ms and calls at t=0 and t=100, it runs once,
     * near t=600. This method and removeCallbacks2 lock the same monitor.
     */
    @Synchronized
    fun rescheduleCallback() {
        val worker = Workers.background
        (worker.handler as Handler).removeCallbacks(first as TaskRunnable)
        (worker.handler as Handler).postDelayed(
            first as TaskRunnable,
            (second as ReportConfig).flushDelay
        )
    }


    /**
     * Reports the throwable only while the flag wk_2.y6 reads true; otherwise it is dropped.
     */
    override fun zza(e1: Throwable) {
        val flag = wk_2.y6
        if (zzba.zzc().a(flag) as Boolean) {
            com.google.android.gms.ads.internal.zzt.zzh().g("omid native display exp", e1)
        }
    }

    /**
     * Passes z1 to signals.b, then hands a wrapped context to E0. Any throwable from E0 is wrapped
     * in zfmd. The outer catch turns that, or a zzfmd from b, into a zzdol built from its cause.
     */
    @Throws(zzdol::class)
    override fun h(z1: Boolean, context: Context, f80: f80_2) {
        try {
            val signals = (first as ak0).b as ds0
            signals.b(z1)

            try {
                signals.a.E0(WrappedObject(context))
                return
            } catch (e: Throwable) {
                throw zzfmd(e)
            }
        } catch (e: zzfmd) {
            throw zzdol(e.cause)
        }
    }

    fun notifyListener(ut: ut1) {
        // Takes and releases ut's monitor before posting, so this call waits until no other thread
        // holds that lock.
        synchronized(ut) { }
        // With no handler in first, nothing is posted and the listener is not notified.
        val handler = first as Handler?
        if (handler != null) {
            handler.post(hl0(14, this, ut))
        }
    }

    override fun onRequestFailure(e: IOException) {
        (first as Logger2).debug("method: get_product, onFailure: " + e.message)
        // Resumes only while the continuation is still active. One that was already resumed or
        // cancelled is left alone.
        val continuation = second as CancellableContinuation
        if (continuation.isActive) {
            continuation.resumeWith(androidx.appcompat.app.a_2.f(e))
        }
    }

    /**
     * Applies the insets to the pager first and returns them at once if they were consumed.
     * Otherwise each child receives the same insets, and the Rect keeps the smallest value per
     * side across the pager and all children. If the pager's top is 80 and its children report 80
     * and 0, the returned top is 0.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val pager: ViewGroup = second as ViewPager
        val applied = ViewInsets.applyInsets(view, insets)
        if (applied.impl.isConsumed()) {
            return applied
        }
        val bounds = first as Rect
        bounds.left = applied.systemLeft()
        bounds.top = applied.systemTop()
        bounds.right = applied.systemRight()
        bounds.bottom = applied.systemBottom()
        val childCount = pager.childCount

        for (i in 0 until childCount) {
            // Every child gets applied rather than an earlier child's result, so one child's
            // consumption does not change what its siblings see.
            val childInsets = ViewInsets.dispatchInsets(pager.getChildAt(i), applied)
            bounds.left = Math.min(childInsets.systemLeft(), bounds.left)
            bounds.top = Math.min(childInsets.systemTop(), bounds.top)
            bounds.right = Math.min(childInsets.systemRight(), bounds.right)
            bounds.bottom = Math.min(childInsets.systemBottom(), bounds.bottom)
        }

        return applied.replaceSystemInsets(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * Stores the loaded ad on second before calling zzj. A RemoteException from either step is
     * logged, and the bt_2 wrapper is returned anyway.
     */
    override fun onSuccess(o1: Any): Any {
        val callback = first as rs_2
        val ad = o1 as MediationRewardedAd
        try {
            (second as dt_2).j = ad
            callback.zzj()
        } catch (e: RemoteException) {
            zzo.zzg("", e)
        }

        return bt_2(callback, 2)
    }

    override fun resume(shouldPause: q1_2): Boolean {
        // With no entry, or with a composition whose c() is true, the work counts as done and true
        // is returned.
        val nodeState = lookupCurrentEntry()
        val composition = nodeState?.pausedComposition
        if (composition != null && !composition.c()) {
            val state = first as SubcompositionState
            val snapshot = StateRegistry.currentSnapshot()
            val readObserver = snapshot?.readObserver()
            // The resume runs with state reads unobserved and remeasure requests ignored on the
            // root. The finally block restores the snapshot's observer even when e throws.
            val previous = StateRegistry.makeCurrentNonObservable(snapshot)

            val complete = try {
                val root = state.root
                root.ignoreRemeasureRequests = true
                val resumed = composition.e(shouldPause)
                root.ignoreRemeasureRequests = false
                resumed
            } finally {
                StateRegistry.restoreNonObservable(snapshot, previous, readObserver)
            }
            return complete
        }
        return true
    }

    /**
     * Records el.a_5 before opening. The finally block runs even when source.a throws, so second
     * ends as the source's own Uri when it reports one and stays el.a_5 otherwise. zzj is then
     * called on the source.
     */
    @Throws(IOException::class)
    override fun a(el: el1): Long {
        val source = first as rh1
        second = el.a_5
        Collections.EMPTY_MAP

        try {
            return source.a(el)
        } finally {
            val uri = source.zzc()
            if (uri != null) {
                second = uri
            }

            source.zzj()
        }
    }

    /**
     * Reports done when there is no entry or no paused composition; otherwise it returns the
     * composition's c().
     */
    override fun isComplete(): Boolean {
        val nodeState = this.lookupCurrentEntry()
        if (nodeState != null) {
            val composition = nodeState.pausedComposition
            if (composition != null) {
                return composition.c()
            }
        }
        return true
    }

    /**
     * Disposes only when a paused composition exists for the slot id in second.
     */
    override fun cancel() {
        if (lookupCurrentEntry()?.pausedComposition != null) {
            SubcompositionState.disposePrecomposition(first as SubcompositionState, second)
        }
    }

    // Keeps at most seven reusable slots per content type.
    override fun retainSlots(slotIds: SlotIdSet) {
        // The counts are cleared first, so they only cover the slots walked in this call.
        val counts = second as ObjectIntTable
        counts.clear()
        val set = slotIds.set as OrderedObjectSet
        val elements = set.elements
        val links = set.links
        // Walks the set in its linked order from head; Int.MAX_VALUE marks the end of the chain.
        var index = set.head
        while (index != Int.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word. It is read before the current
            // slot may be removed, so removing a slot does not break the walk.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (first as c0).b(slotId)
            val keyIndex = counts.findKeyIndex(contentType)
            // A key not yet counted starts at 0. After seven slots share a key, each later slot
            // with that key is removed from slotIds.
            var count = if (keyIndex >= 0) counts.values[keyIndex] else 0
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                counts.set(count, contentType)
            }
            index = next
        }
    }

    /**
     * Logs the adapter's class name with the error. If the name is null, the text "null" appears.
     * Then it calls i, p1 and zzg on the callback in that order, and a RemoteException stops the
     * remaining calls and is logged.
     */
    override fun onFailure(e1: AdError) {
        try {
            val canonicalName: String? = (second as dt_2).b.javaClass.canonicalName
            val code = e1.code
            val message = e1.message
            val domain = e1.domain
            zzo.zzd("${canonicalName}failed to load mediation ad: ErrorCode = $code. ErrorMessage = $message. ErrorDomain = $domain")
            val callback = first as rs_2
            callback.i(e1.zza())
            callback.p1(e1.code, e1.message)
            callback.zzg(e1.code)
            return
        } catch (e: RemoteException) {
            zzo.zzg("", e)
        }
    }

    /**
     * Hands the completer to o31.d with the stored context and iz0; the empty string is the return
     * value.
     */
    override fun attachCompleter(completer: FutureCompleter): Any {
        o31.d(first as Context, second as iz0, completer)
        return ""
    }

    /**
     * Two slots are compatible exactly when the policy's b gives equal values for both ids.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val policy = first as c0
        return policy.b(slotId) == policy.b(reusableSlotId)
    }

    override fun o(nt: nt1) {
        (first as rh1).o(nt)
    }

    /**
     * Resolves the slot id in second to its node, then to that node's state. The result is null
     * when either map has no entry.
     */
    fun lookupCurrentEntry(): SlotNodeState? {
        val state = first as SubcompositionState
        val node = state.nodesBySlotId.get(second) as UiNode?
        if (node != null) {
            return state.statesByNode.get(node) as SlotNodeState?
        }
        return null
    }

    override fun zzb(): mr0 {
        return second as mr0
    }

    /**
     * Wraps the bytes and result in a KeysetHandle of kind 19 and dispatches it to the stored
     * endpoint.
     */
    override fun onResponse3(bytes: ByteArray, result: d3_2) {
        (first as LinkCallback).dispatch(second as Endpoint, KeysetHandle(19, bytes, result))
    }

    override fun zzc(): Uri? {
        return (first as rh1).zzc()
    }

    override fun zzb(o1: Any) {
        (second as yb0_2).p(o1 as vj0, first as View)
    }

    /**
     * Selects unsent rows (isSuccess=0) created at or before createdBefore, in ascending id order,
     * at most 400. Each PacketData keeps uuid, content and createTime.
     */
    fun queryPendingTasks(createdBefore: Long): ArrayList<PacketData> {
        val manager = second as TaggedHolder
        val tasks = ArrayList<PacketData>()
        System.currentTimeMillis()
        var cursor: Cursor? = null
        try {
            cursor = (manager.value as LocalDbHelper).writableDatabase.rawQuery(
                "SELECT id,uuid,content , createTime, lastSendTime , sendCount , isSuccess FROM task_data  WHERE  isSuccess=0  and createTime <=? ORDER BY id  limit ?",
                arrayOf(createdBefore.toString(), 400.toString())
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val task = PacketData()
                    cursor.getLong(0)
                    task.uuid = cursor.getBlob(1)
                    task.content = cursor.getBlob(2)
                    task.createTime = cursor.getLong(3)
                    cursor.getLong(4)
                    cursor.getInt(5)
                    cursor.getInt(6)
                    tasks.add(task)
                }
            }
        } catch (e: Exception) {
            Log.e("TaskDataDBManager", e.message.toString())
            e.printStackTrace()
            // A failure part way returns the rows already added. The finally block closes the
            // cursor on both paths.
            return tasks
        } finally {
            cursor?.close()
            System.currentTimeMillis()
        }
        return tasks
    }

    override fun apply(): PrecomposedSlot {
        val state = first as SubcompositionState
        val nodeState = this.lookupCurrentEntry()
        if (nodeState != null) {
            state.applyPaused(nodeState, false)
        }

        return state.createSlotHandle(second)
    }

    /**
     * Each value passes through putIfNotEmpty, so null or empty fields add no entry.
     */
    fun addRequestParams(mr: mr0) {
        this.putIfNotEmpty("aai", mr.w)
        this.putIfNotEmpty("request_id", mr.n0)
        this.putIfNotEmpty("ad_format", mr0.a(mr.b))
    }

    /**
     * Posts the response handling to the main handler, so ResponseTask runs on the main thread
     * rather than on the thread that delivered the response.
     */
    override fun onResponse(call: Call, response: Response) {
        HandlerHolder.mainHandler().post(
            ResponseTask(
                second as CancellableContinuation,
                response,
                first as Logger2, 2
            )
        )
    }

    /**
     * Marks every row whose uuid is in ids as sent (1) or unsent (0), stamps lastSendTime with the
     * current time and adds one to sendCount. It returns false if the statement throws. The cost
     * in milliseconds is logged on both paths.
     */
    fun updateTaskStatus(ids: Array<Any?>, success: Boolean): Boolean {
        val manager = second as TaggedHolder
        val start = System.currentTimeMillis()
        val builder = StringBuilder()
        builder.append("UPDATE  task_data  SET isSuccess=")
        var status: String = "1"
        if (!success) {
            status = "0"
        }

        builder.append(status)
        builder.append(",lastSendTime= ")
        builder.append(System.currentTimeMillis().toString())
        builder.append(",sendCount=sendCount+1 WHERE  uuid in(")
        val count = ids.size
        var index = 0

        // Adds one placeholder per id, then closes the list and runs the statement with ids as the
        // bound values. Three ids give "uuid in(?,?,?)".
        while (true) {
            if (index >= count) {
                builder.append(")")

                try {
                    val database =
                        (manager.value as LocalDbHelper).writableDatabase
                    database.execSQL(
                        builder.toString(),
                        ids
                    )
                } catch (e: Exception) {
                    Log.e("TaskDataDBManager", e.message.toString())
                    e.printStackTrace()
                    return false
                } finally {
                    val end = System.currentTimeMillis()
                    val message = StringBuilder()
                    message.append("updateTask CostTime:")
                    message.append(end - start)
                    Log.i("TaskDataDBManager", message.toString())
                }

                return true
            }

            builder.append("?")
            // Commas go between placeholders only, so none follows the last one.
            if (index < count - 1) {
                builder.append(",")
            }

            ++index
        }
    }

    /**
     * Keys each constructor by a vf1 built from its a and b. A null constructor throws.
     * Registering the same key again is a no-op when the two objects are equal in both directions,
     * and throws GeneralSecurityException otherwise. A new key is stored.
     */
    @Throws(GeneralSecurityException::class)
    fun registerConstructor(constructor: tf1?) {
        if (constructor == null) {
            throw NullPointerException("primitive constructor must be non-null")
        } else {
            val index = vf1(constructor.a, constructor.b)
            @Suppress("UNCHECKED_CAST")
            val constructors = first as HashMap<Any?, Any?>
            if (constructors.containsKey(index)) {
                val existing = constructors[index] as tf1
                if (existing != constructor || constructor != existing) {
                    throw GeneralSecurityException(
                        "Attempt to register non-equal PrimitiveConstructor object" +
                                " for already existing object of type: " + index.toString()
                    )
                }
                return
            } else {
                constructors[index] = constructor
            }
        }
    }

    /**
     * Cancels the pending run under the same lock that rescheduleCallback uses.
     */
    @Synchronized
    fun removeCallbacks2() {
        (Workers.background.handler as Handler).removeCallbacks(first as TaskRunnable)
    }

    /**
     * Returns null when no row matches or the stored value is NULL. The finally block closes the
     * cursor and releases the query even if reading throws.
     */
    fun getPreferenceLong(key: String): Long? {
        val query = s.a(1, "SELECT long_value FROM Preference where `key`=?")
        query.j(1, key)
        val database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        return try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(
                0
            ) else null
        } finally {
            cursor.close()
            query.release()
        }

    }

    /**
     * If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
     * back.
     */
    fun insertRecord(preference: PreferenceEntry) {
        val database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()

        try {
            (second as PreferenceInserter).insert(preference)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

    }


    /**
     * Removes elements from the front of the list, up to maxSize of them, while holding the list's
     * lock. With 5 elements, maxSize 3 leaves 2, and maxSize 10 empties the list.
     */
    fun trimList(maxSize: Int) {
        val listA = first as LinkedList<*>
        synchronized(listA) {
            val deleteUpTo = if (maxSize > listA.size) listA.size else maxSize
            listA.subList(0, deleteUpTo).clear()
        }
    }


    // Removes tasks older than 15 days and sent tasks older than 3 days.
    fun deleteExpiredTasks() {
        val manager = second as TaggedHolder
        val start = System.currentTimeMillis()
        // 15 × 86,400,000 ms gives 1,296,000,000.
        val expiredBefore = start - 1296000000L
        // 3 × 86,400,000 ms gives 259,200,000.
        val sentBefore = start - 259200000L
        // Rows past 15 days are deleted whatever their status. Rows marked sent are deleted once
        // past 3 days.
        try {
            (manager.value as LocalDbHelper).writableDatabase.execSQL(
                "DELETE FROM task_data WHERE createTime<? OR (isSuccess=1 AND createTime<?)",
                arrayOf<Any>(expiredBefore, sentBefore)
            )
        } catch (e: Exception) {
            Log.e("TaskDataDBManager", e.message.toString())
            e.printStackTrace()
        } finally {
            Log.i("TaskDataDBManager", "saveTask CostTime:" + (System.currentTimeMillis() - start))
        }
    }


    @Throws(IOException::class)
    override fun zza(p0: ByteArray, p1: Int, p2: Int): Int {
        return (first as rh1).zza(p0, p1, p2)
    }

    /**
     * Both key and value must be non-empty. This also keeps nulls out of the ConcurrentHashMap,
     * which rejects them.
     */
    fun putIfNotEmpty(key: String?, value: String?) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            @Suppress("UNCHECKED_CAST")
            (first as ConcurrentHashMap<String?, String?>)[key] = value
        }
    }

    /**
     * Runs the variant-0 mf0_2 task for this holder on the executor in nf0's b.
     */
    fun submitParams() {
        (second as nf0).b.execute(mf0_2(this, 0))
    }

    /**
     * Type 11 queues the variant-1 mf0_2 task on nf0's executor; every other type forwards the
     * call to the wrapped rh1.
     */
    override fun zzd() {
        when (type) {
            11 -> {
                (second as nf0).b.execute(mf0_2(this, 1))
            }
            else -> {
                (first as rh1).zzd()
            }
        }
    }

    override fun zzj(): Map<*, *> {
        return (first as rh1).zzj()
    }

    /**
     * With the flag wk_2.bg on, an empty map returns SUCCESS without a request. Otherwise a URL is
     * built from the map and passed to d.zzc, whose result is returned. With the flag off, zzd
     * runs and SUCCESS is returned at once. The map is not cleared here.
     */
    fun flushParams(): zzt {
        if (zzba.zzc().a(wk_2.bg) as Boolean) {
            val registry = second as nf0
            @Suppress("UNCHECKED_CAST")
            val paramMap = first as ConcurrentHashMap<String?, String?>
            val manager = registry.a
            if (paramMap.isEmpty()) {
                val logLevel = zze.zza
                zzo.zzd("Empty paramMap.")
                return zzt.SUCCESS
            }
            val url = manager.f.generateUrl(paramMap)
            zze.zza(url)
            return manager.d.zzc(url, null)
        } else {
            zzd()
            return zzt.SUCCESS
        }
    }

    override fun onComplete(task: Task<Uri>) {
        val recaptchaActivity = first as RecaptchaActivity
        val id = second as String
        val logger = RecaptchaActivity.q_2
        val viewIntent = Intent("android.intent.action.VIEW")
        // Opens the result Uri only when some activity handles VIEW intents. When nothing does, it
        // logs and passes the activity and id to zzaer.zzb.
        if (recaptchaActivity.packageManager.resolveActivity(viewIntent, 0) != null) {
            val services: List<ResolveInfo>? = recaptchaActivity.packageManager
                .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
            // A custom tab is used when any custom-tabs service is installed. Otherwise a plain
            // VIEW intent carries id as the browser application id.
            if (services != null && !services.isEmpty()) {
                val tabIntent = TabIntentBuilder().build()
                val launchIntent = tabIntent.intent
                launchIntent.addFlags(1073741824)
                launchIntent.addFlags(268435456)
                tabIntent.launchUrl(recaptchaActivity, task.result as Uri)
                return
            }
            val browserIntent = Intent("android.intent.action.VIEW", task.result as Uri)
            browserIntent.putExtra("com.android.browser.application_id", id)
            browserIntent.addFlags(1073741824)
            browserIntent.addFlags(268435456)
            recaptchaActivity.startActivity(browserIntent)
            return
        }
        Log.e(
            "RecaptchaActivity",
            "Device cannot resolve intent for: android.intent.action.VIEW"
        )
        zzaer.zzb(recaptchaActivity, id)
    }
}
