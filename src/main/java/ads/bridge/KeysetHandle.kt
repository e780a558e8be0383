// Roles of KeysetHandle that nothing builds or calls, set aside unchanged (out of the build).
package ads.bridge

import app.adapter.DispatchAdapter
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import androidx.work.impl.WorkDatabase_Impl
import builder.MultiBuilder
import api.callback.ResponseTask
import check.Checks
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.internal.ads.ac1
import com.google.android.gms.internal.ads.ak0
import com.google.android.gms.internal.ads.at0
import com.google.android.gms.internal.ads.az_2
import com.google.android.gms.internal.ads.bg1
import com.google.android.gms.internal.ads.cf1
import com.google.android.gms.internal.ads.ch1
import com.google.android.gms.internal.ads.cy1
import com.google.android.gms.internal.ads.cz_2
import com.google.android.gms.internal.ads.db0_2
import com.google.android.gms.internal.ads.dg1
import com.google.android.gms.internal.ads.ds0
import com.google.android.gms.internal.ads.dt0
import com.google.android.gms.internal.ads.ef1
import com.google.android.gms.internal.ads.f80_2
import com.google.android.gms.internal.ads.ff1
import com.google.android.gms.internal.ads.fg1
import com.google.android.gms.internal.ads.gg1
import com.google.android.gms.internal.ads.hj1
import com.google.android.gms.internal.ads.i90_2
import com.google.android.gms.internal.ads.ie1
import com.google.android.gms.internal.ads.in1
import com.google.android.gms.internal.ads.j60
import com.google.android.gms.internal.ads.je1
import com.google.android.gms.internal.ads.k60
import com.google.android.gms.internal.ads.kf1
import com.google.android.gms.internal.ads.ky1
import com.google.android.gms.internal.ads.l60
import com.google.android.gms.internal.ads.ly1
import com.google.android.gms.internal.ads.m60
import com.google.android.gms.internal.ads.mk0
import com.google.android.gms.internal.ads.mo1
import com.google.android.gms.internal.ads.mr0
import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.nb1
import com.google.android.gms.internal.ads.nj1
import com.google.android.gms.internal.ads.oa1
import com.google.android.gms.internal.ads.oj1
import com.google.android.gms.internal.ads.pb1
import com.google.android.gms.internal.ads.qa1
import com.google.android.gms.internal.ads.qb1
import com.google.android.gms.internal.ads.rb1
import com.google.android.gms.internal.ads.rh1
import com.google.android.gms.internal.ads.rj1
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.sj1
import com.google.android.gms.internal.ads.sx1
import com.google.android.gms.internal.ads.t00_2
import com.google.android.gms.internal.ads.tc0_2
import com.google.android.gms.internal.ads.ub1
import com.google.android.gms.internal.ads.vb1
import com.google.android.gms.internal.ads.vi0
import com.google.android.gms.internal.ads.wb1
import com.google.android.gms.internal.ads.x00_2
import com.google.android.gms.internal.ads.yo1
import com.google.android.gms.internal.ads.ys1
import com.google.android.gms.internal.ads.yy0
import com.google.android.gms.internal.ads.z10_2
import com.google.android.gms.internal.ads.zf1
import com.google.android.gms.internal.ads.zg1
import com.google.android.gms.internal.ads.zy_2
import com.google.android.gms.internal.ads.zzbup
import com.google.android.gms.internal.ads.zzcbe
import com.google.android.gms.internal.ads.zzdol
import com.google.android.gms.internal.ads.zzfmd
import com.google.android.gms.internal.ads.zzhpc
import com.ironsource.adqualitysdk.sdk.StringFog
import coroutine.Resumable
import destination.LogDestination
import encoding.PayloadEncoding
import executor.TaskExecutors
import function.Combiner
import function.Mapper
import io.bidmachine.iab.utils.IabClickCallback
import io.bidmachine.iab.vast.activity.VastView
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Intrinsics
import linked.LinkedNode
import logging.DebugLogger
import mapping.ResultMapper
import app.metrics.MetricStore
import net.RequestCallback
import observable.Source
import okhttp3.Call
import okhttp3.Response
import operators.MapOperator
import queue.ElementQueue
import app.task3.TaskRunnable
import source.SourceSpec
import source.SourceSpecs
import startup.StartupTask
import store.KeyedMap
import store.ValueList
import telemetry.TransportRuntime
import app.bridge.HandlerHolder
import workmodel.InsertAdapter
import workmodel.SharedStatement
import workmodel.TagDao

class KeysetHandleRoles : TagDao, com.android.billingclient.api.n, cz_2, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>, zg1, na1, z10_2, db0_2, ch1, ky1, Mapper, ElementQueue, IabClickCallback, RequestCallback {

    /**
     * Selects the role this instance plays. Each constructor fixes it, and zzb(Any?),
     * zza(Throwable) and toString branch on it: they test 9, 11 and 15, and every other value
     * takes the default branch.
     */
    @JvmField
    val kind: Int
    /**
     * Payload that depends on the role: the keyset entry list (kind 15), the producer end of the
     * queue (kind 21), the billing metadata message (kind 4), the AES key (kind 16) or the work
     * database (kind 3). Most methods cast it to the type their role expects, so a method called
     * on an instance of another role fails at that cast.
     */
    @JvmField
    var value: Any? = null
    /**
     * Second slot that depends on the role: the consumer end of the queue (kind 21), the o0
     * logging wrapper (kind 4), the JCE provider (kind 16), the insert adapter (kind 3), the
     * annotations map (kind 15) or the key id array (kind 22).
     */
    @JvmField
    var extra: Any? = null

    /**
     * General form that stores both slots exactly as given and leaves the choice of kind to the
     * caller.
     */
    constructor(kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    /**
     * Behaves like the three-argument form; source is accepted but not stored.
     */
    constructor(kind: Int, source: Any?, value: Any?, extra: Any?) {
        this.kind = kind
        this.value = value
        this.extra = extra
    }

    /**
     * Sets only the kind. flag is not read, and both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores only extra and leaves value null. The argument order differs from the (kind, value,
     * extra) form, so check it at each call site.
     */
    constructor(extra: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
    }

    /**
     * The argument order is reversed relative to the slots: second goes into value and first into
     * extra. flag is not read.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        value = second
        extra = first
    }

    /**
     * Form that takes only a kind. Kinds 1 and 21 get their own setup, and every other kind gets
     * the dispatch holder and adapter pair.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Two separate KeyedMap instances, one per slot, both starting empty.
            1 -> {
                value = KeyedMap()
                extra = KeyedMap()
            }

            // value is the producer end that offer swaps, and extra is the consumer end that poll
            // advances. While both point at the stub, isEmpty reports true.
            21 -> {
                // Producer and consumer ends of the linked queue share one empty stub node.
                val b = AtomicReference<LinkedNode>()
                value = b
                val b2 = AtomicReference<LinkedNode>()
                extra = b2
                val a2 = LinkedNode()
                b2.lazySet(a2)
                b.getAndSet(a2)
            }

            else -> {
                // Fallback for every kind other than 1 and 21: value gets a DispatchHolder, and
                // extra gets a DispatchAdapter whose target starts as an empty HashMap.
                value = DispatchHolder(0, false)
                val dispatchAdapter = DispatchAdapter()
                dispatchAdapter.delegate = StringFog.decrypt("", "")
                dispatchAdapter.target = HashMap<Any?, Any?>()
                extra = dispatchAdapter
            }
        }
    }

    /**
     * Billing logger role (kind 4). value holds the metadata message c, which the log methods
     * attach to each record. extra holds the o0 wrapper, which receives each finished record
     * through z.
     */
    constructor(context: Context, c: com.google.android.gms.internal.play_billing.o3_2) {
        kind = 4
        val billingLogger = androidx.appcompat.app.o0()
        // A failure while setting up the transport does not escape the constructor. It only sets
        // the wrapper's b flag, and no transport is assigned to its c.
        try {
            TransportRuntime.initialize(context)
            val instance = TransportRuntime.getInstance()
            val newFactory = instance.newFactory(LogDestination.DEFAULT)
            // Registers a transport named PLAY_BILLING_LIBRARY with proto payload encoding. The
            // lambda hands the transport whatever a() returns for each e1_2 message.
            val transportFactory = newFactory.createTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), { obj -> (obj as com.google.android.gms.internal.play_billing.e1_2).a() })
            billingLogger.c = transportFactory
        } catch (e1: Throwable) {
            billingLogger.b = true
        }
        extra = billingLogger
        value = c
    }

    /**
     * Kind 11 role: extra holds the dw_2 channel, and value holds the zzcbe that zzb(Any?) sends
     * with each message. vi is not stored.
     */
    constructor(vi: vi0, d: com.google.android.gms.internal.ads.dw_2, c: zzcbe) {
        kind = 11
        extra = d
        value = c
    }

    /**
     * Keyset role (kind 15): value is the entry list and extra the annotations map. The checks run
     * only when the AtomicBoolean at ie1.a.c is set, which the error messages tie to
     * validateKeysetsOnParsing; when it is clear, any list is accepted.
     */
    @Throws(GeneralSecurityException::class)
    constructor(list: List<rb1>, map: Map<*, *>) {
        kind = 15
        value = list
        extra = map
        if ((ie1.a.c as AtomicBoolean).get()) {
            val hashSet: MutableSet<Int> = HashSet<Int>()
            var z = false
            // Each entry's c is its key id and d is its primary flag. For ids 7, 9, 7 the third
            // entry throws. A list in which no entry has d set throws after the loop, and so does
            // an empty list.
            for (rb in list) {
                val c1 = rb.c
                if (hashSet.contains(c1)) {
                    throw GeneralSecurityException("KeyID " + c1 + " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
                }
                hashSet.add(c1)
                z = z or rb.d
            }
            if (!z) {
                throw GeneralSecurityException("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.")
            }
        }
    }

    /**
     * AES-CMAC role (kind 16). The raw bytes become an AES key in value, and extra keeps the
     * provider; zza(ByteArray, Int) computes tags with both.
     */
    @Throws(GeneralSecurityException::class)
    constructor(keyBytes: ByteArray, provider: Provider) {
        kind = 16
        // Construction fails unless je1.a(1) returns true, a condition the message ties to FIPS
        // mode.
        if (!je1.a(1)) {
            throw GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available")
        }
        value = SecretKeySpec(keyBytes, "AES")
        extra = provider
    }

    /**
     * Work tag role (kind 3). value keeps the database that getTagsForWorkSpec queries, and extra
     * keeps an InsertAdapter bound to the same database.
     */
    constructor(c: WorkDatabase_Impl) {
        kind = 3
        value = c
        extra = InsertAdapter(c, 6)
        SharedStatement(c, 19)
    }

    /**
     * Kind 22: value holds what SourceSpecs.resolve returns for spec, and extra holds the key id
     * array as given.
     */
    constructor(spec: SourceSpec, keyIds: IntArray) {
        kind = 22
        value = SourceSpecs.resolve(spec)
        this.extra = keyIds
    }

    /**
     * Mapper role. The mapper in extra turns o into a Source, which must not be null. The result
     * wraps that Source in a MapOperator whose ResultMapper receives the Combiner from value and
     * the original input o.
     */
    override fun apply(o: Any?): Any? {
        val o1 = (extra as Mapper).apply(o)
        Checks.notNull(o1, "The mapper returned a null ObservableSource")
        val p1 = o1 as Source
        return MapOperator(p1, ResultMapper(value as Combiner, o, false, 21), 2)
    }

    /**
     * The shared Collections.EMPTY_LIST is immutable, so when value is that instance it is swapped
     * for a fresh ArrayList before the first add. The method is synchronized on this instance so
     * that concurrent addTask calls do not race on that swap.
     */
    @Synchronized
    fun addTask(item: io.bidmachine.internal.f0, async: Boolean) {
        if (Collections.EMPTY_LIST === value as List<*>?) {
            value = java.util.ArrayList<Any?>()
        }
        (value as MutableList<Any?>).add(StartupTask(item, async))
    }

    /**
     * Hands every queued task to the background executor and then empties the list. The latch is
     * created only once: on the first call its count is the number of non-async tasks queued at
     * that moment. For example, three tasks with one async give a count of 2. Later calls return
     * the same latch without recounting.
     */
    fun startTasks(): CountDownLatch {
        var latch = extra as CountDownLatch?
        if (latch == null) {
            // Only tasks that are not asynchronous are waited for.
            var count = 0
            for (task in value as List<StartupTask>) {
                if (!task.async) {
                    count++
                }
            }
            latch = CountDownLatch(count)
        }
        for (task in value as List<StartupTask>) {
            TaskExecutors.background.execute(TaskRunnable(task, 9))
        }
        (value as MutableList<*>).clear()
        extra = latch
        return latch
    }

    /**
     * Drains the queue by polling. The loop ends as soon as poll returns null or the queue reports
     * empty after a successful poll.
     */
    override fun clear() {
        while (poll() != null && !isEmpty()) {
        }
    }

    /**
     * Click cancelled: when a companion is shown, only VastView.d(view, false) is called;
     * otherwise VastView.o(view) runs.
     */
    override fun clickHandleCanceled() {
        val d = extra as VastView
        if (d.isCompanionShown()) {
            VastView.d(d, false)
            return
        }
        VastView.o(d)
    }

    /**
     * Uses the same companion check as the cancel path. Without a companion, VastView.p runs when
     * VastView.z returns false, and VastView.o runs otherwise.
     */
    override fun clickHandled() {
        val d = extra as VastView
        if (d.isCompanionShown()) {
            VastView.d(d, false)
            return
        }
        if (!VastView.z(d)) {
            VastView.p(d)
            return
        }
        VastView.o(d)
    }

    /**
     * Passes the list held in value to VastView.a, then notifies the listener returned by
     * VastView.A only if one is set.
     */
    override fun clickVerified() {
        val d = extra as VastView
        VastView.a(d, value as List<*>?)
        if (VastView.A(d) != null) {
            VastView.A(d).onAdClicked()
        }
    }

    /**
     * Created lazily on the looper of the HandlerThread in extra and cached in value. The thread
     * must already be running, because getLooper gives null for a thread that is not alive.
     */
    val handler: Handler
        get() {
            if (value == null) {
                value = Handler((extra as HandlerThread).getLooper())
            }
            return value as Handler
        }

    /**
     * Binds workSpecId to the query's single parameter and reads column 0 of every row into a list
     * sized from the cursor count. assertNotSuspendingTransaction runs before the query. The
     * finally block closes the cursor and releases the statement even when reading throws.
     */
    fun getTagsForWorkSpec(workSpecId: String?): java.util.ArrayList<String?> {
        val a3 = androidx.room.s.a(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        a3.j(1, workSpecId)
        val c = value as WorkDatabase_Impl
        c.assertNotSuspendingTransaction()
        val o = c.query(a3, null)
        try {
            val arrayList = java.util.ArrayList<String?>(o.count)
            while (o.moveToNext()) {
                arrayList.add(o.getString(0))
            }
            return arrayList
        } finally {
            o.close()
            a3.release()
        }
    }

    fun removeEntry(key: androidx.compose.runtime.a1?) {
        val g = (extra as KeyedMap).lookup(key)
        if (g != null) {
            if (g !is ValueList) {
                throw ClassCastException()
            }
            val multiValueMap = g
            val content = multiValueMap.content
            if (multiValueMap.size > 0) {
                Intrinsics.checkNotNull(content[0], "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                throw ClassCastException()
            }
        }
    }

    /**
     * Both failure paths end as zzdol. An error from H is wrapped in zzfmd, and any zzfmd raised
     * inside the outer try is rethrown as zzdol carrying that zzfmd's cause.
     */
    @Throws(zzdol::class)
    override fun h(z: Boolean, context: Context, f80: f80_2?) {
        try {
            val b = (value as ak0).b as ds0
            b.b(z)
            try {
                b.a.H(wrapper.WrappedObject(context))
            } catch (e1: Throwable) {
                throw zzfmd(e1)
            }
        } catch (zzfmd1: zzfmd) {
            throw zzdol(zzfmd1.cause)
        }
    }

    /**
     * Logs the event with the metadata stored in value. As in every log method here, any Throwable
     * is caught and written under the BillingLogger tag instead of reaching the caller.
     */
    fun logEvent(event: com.google.android.gms.internal.play_billing.e3_2?) {
        try {
            logEventInternal(event, value as com.google.android.gms.internal.play_billing.o3_2?)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Reports empty when the consumer's current node is the node most recently swapped in by
     * offer. An element whose node has been swapped in but not yet linked already counts as
     * present, because the producer end has moved.
     */
    override fun isEmpty(): Boolean = (extra as AtomicReference<*>).get() === (value as AtomicReference<*>).get()

    /**
     * Rebuilds the proto form one entry at a time. Each entry's key is serialized through kf1.b.f,
     * and its id c, status f and primary flag d are written into the proto. Any
     * GeneralSecurityException is rethrown wrapped in zzhpc.
     */
    fun toKeysetProto(): oj1 {
        try {
            val f = oj1.F()
            for (rb in value as List<rb1>) {
                val key = rb.a
                val c = rb.c
                val d = rb.f
                val ffF = kf1.b.f(key) as zf1
                val i = key.r()
                // A key that carries an id requirement must match its entry's id, while a null
                // requirement accepts any id. For example, requirement 5 on entry id 5 passes, and
                // requirement 5 on id 6 throws.
                if (i != null && i != c) {
                    throw GeneralSecurityException("Wrong ID set for key with ID requirement")
                }
                val builder = nj1.C()
                val builder2 = hj1.B()
                val str = ffF.b as String?
                builder2.b()
                (builder2.c as hj1).D(str)
                val bytes = ffF.d as mo1?
                builder2.b()
                (builder2.c as hj1).E(bytes)
                val iF = ys1.f(ffF.e as vb1?)
                builder2.b()
                (builder2.c as hj1).G(iF)
                val hj1 = builder2.e()
                builder.b()
                (builder.c as nj1).D(hj1 as hj1?)
                builder.b()
                (builder.c as nj1).H(d)
                builder.b()
                (builder.c as nj1).E(c)
                val iM = ys1.m(ffF.f as wb1?)
                builder.b()
                (builder.c as nj1).I(iM)
                val nj1 = builder.e() as nj1
                f.b()
                (f.c as oj1).H(nj1)
                // Only entries with d set write their id as the keyset's primary id.
                if (rb.d) {
                    f.b()
                    (f.c as oj1).G(c)
                }
            }
            return f.e() as oj1
        } catch (e: GeneralSecurityException) {
            throw zzhpc(e)
        }
    }

    /**
     * Builds new metadata from the stored message with code applied through o3_2.p and stores it
     * back in value, so the code stays on every later record. It then logs the event through
     * logEvent.
     */
    fun logEventWithCode(event: com.google.android.gms.internal.play_billing.e3_2?, code: Int) {
        try {
            val builderF = (value as com.google.android.gms.internal.play_billing.o3_2).g() as com.google.android.gms.internal.play_billing.n3_2
            builderF.c()
            com.google.android.gms.internal.play_billing.o3_2.p(builderF.c as com.google.android.gms.internal.play_billing.o3_2, code)
            value = builderF.a() as com.google.android.gms.internal.play_billing.o3_2
            logEvent(event)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Returns the first entry with d set. If that entry's b is not pb1.d, it throws at once
     * instead of looking at later entries. A list with no such entry throws the no-valid-primary
     * error.
     */
    fun getPrimary(): rb1 {
        for (rb in value as List<rb1?>) {
            if (rb != null && rb.d) {
                if (rb.b === pb1.d) {
                    return rb
                }
                throw IllegalStateException("Keyset has primary which isn't enabled")
            }
        }
        throw IllegalStateException("Keyset has no valid primary")
    }

    /**
     * count is applied the same way as the code in logEventWithCode and is stored in value for
     * good. A non-zero longValue is applied through o3_2.r only to the metadata for this one
     * record. For example, count 2 with longValue 0 logs, and stores, metadata with only the count
     * applied.
     */
    fun logEventWithCount(event: com.google.android.gms.internal.play_billing.e3_2?, count: Int, longValue: Long) {
        try {
            val builderF = (value as com.google.android.gms.internal.play_billing.o3_2).g() as com.google.android.gms.internal.play_billing.n3_2
            builderF.c()
            com.google.android.gms.internal.play_billing.o3_2.p(builderF.c as com.google.android.gms.internal.play_billing.o3_2, count)
            var meta = builderF.a() as com.google.android.gms.internal.play_billing.o3_2
            value = meta
            if (longValue != 0L) {
                val builderF2 = meta.g() as com.google.android.gms.internal.play_billing.n3_2
                builderF2.c()
                com.google.android.gms.internal.play_billing.o3_2.r(builderF2.c as com.google.android.gms.internal.play_billing.o3_2, longValue)
                meta = builderF2.a() as com.google.android.gms.internal.play_billing.o3_2
            }
            logEventInternal(event, meta)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Sets flag inside the event's o() sub-message through v3_2.n and rebuilds the event with it.
     * The stored metadata is not changed, and a non-zero longValue affects only the metadata of
     * this one record.
     */
    fun logEventWithFlag(event: com.google.android.gms.internal.play_billing.e3_2, longValue: Long, flag: Boolean) {
        try {
            val builderF = event.g() as com.google.android.gms.internal.play_billing.d3_2
            val builderF2 = event.o().g() as com.google.android.gms.internal.play_billing.t3_2
            builderF2.c()
            com.google.android.gms.internal.play_billing.v3_2.n(builderF2.c as com.google.android.gms.internal.play_billing.v3_2, flag)
            builderF.c()
            com.google.android.gms.internal.play_billing.e3_2.s(builderF.c as com.google.android.gms.internal.play_billing.e3_2, builderF2.a() as com.google.android.gms.internal.play_billing.v3_2)
            val event2 = builderF.a() as com.google.android.gms.internal.play_billing.e3_2
            val value = if (longValue == 0L) {
                value as com.google.android.gms.internal.play_billing.o3_2?
            } else {
                val builderF3 = (value as com.google.android.gms.internal.play_billing.o3_2).g() as com.google.android.gms.internal.play_billing.n3_2
                builderF3.c()
                com.google.android.gms.internal.play_billing.o3_2.r(builderF3.c as com.google.android.gms.internal.play_billing.o3_2, longValue)
                builderF3.a() as com.google.android.gms.internal.play_billing.o3_2
            }
            logEventInternal(event2, value)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Bounds-checked access: index 2 on a two-entry keyset throws "Invalid index 2 for keyset of
     * size 2". An entry whose status isUsableStatus rejects, or whose e flag marks a failed parse,
     * throws IllegalStateException instead of being returned.
     */
    fun getEntryAt(index: Int): rb1 {
        val o = value as List<rb1>
        if (index < 0 || index >= o.size) {
            val size = o.size
            throw IndexOutOfBoundsException((java.lang.StringBuilder("Invalid index ") as java.lang.StringBuilder).append(index).append(" for keyset of size ").append(size).toString())
        }
        val rb = o.get(index)
        if (!isUsableStatus(rb.f)) {
            throw IllegalStateException((java.lang.StringBuilder("Keyset-Entry at position ") as java.lang.StringBuilder).append(index).append(" has wrong status").toString())
        }
        if (rb.e) {
            throw IllegalStateException((java.lang.StringBuilder("Keyset-Entry at position ") as java.lang.StringBuilder).append(index).append(" didn't parse correctly").toString())
        }
        return o.get(index)
    }

    /**
     * Null is rejected because poll uses null to signal an empty queue.
     */
    override fun offer(element: Any?): Boolean {
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val a2 = LinkedNode()
        a2.value = element
        // getAndSet makes the new node the producer end atomically, so concurrent offers each get
        // a distinct predecessor. Linking that predecessor to the new node is a separate step, and
        // poll spins across the gap between the two.
        val b: LinkedNode = (value as AtomicReference<LinkedNode>).getAndSet(a2)
        b.lazySet(a2)
        return true
    }

    /**
     * Forwards the result of the error's zza() to the nt_2 in value. A RemoteException from that
     * call is logged rather than rethrown.
     */
    override fun onFailure(error: AdError) {
        try {
            (value as com.google.android.gms.internal.ads.nt_2).a(error.zza())
        } catch (e2: RemoteException) {
            zzo.zzg("", e2)
        }
    }

    /**
     * Posts a ResponseTask to the handler from HandlerHolder, carrying the Resumable from extra,
     * the response and the DebugLogger from value. The response is therefore processed on that
     * handler's thread, not on the OkHttp callback thread.
     */
    override fun onResponse(call: Call, response: Response) {
        HandlerHolder.getHandler().post(ResponseTask(extra as Resumable, response, value as DebugLogger, 9))
    }

    override fun onSuccess(o: MediationBannerAd?): MediationBannerAdCallback? {
        val nt_2 = value as com.google.android.gms.internal.ads.nt_2
        val mediationBannerAd = o
        // A null ad is treated as a failure: zzf is called with a fixed reason and null is
        // returned, so no callback object is handed back.
        if (mediationBannerAd == null) {
            zzo.zzi("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
            try {
                nt_2.zzf("Adapter returned null.")
            } catch (e1: RemoteException) {
                zzo.zzg("", e1)
            }
            return null
        }
        try {
            val bannerView = mediationBannerAd.getView()
            nt_2.b(wrapper.WrappedObject(bannerView))
        } catch (e1: RemoteException) {
            zzo.zzg("", e1)
        }
        // The returned callback wraps the rs_2 from extra. A RemoteException while passing the
        // wrapped view is only logged, so the callback is still returned.
        return com.google.android.gms.internal.ads.bt_2(extra as com.google.android.gms.internal.ads.rs_2?, 1)
    }

    /**
     * Logs the failure through the DebugLogger in value, then resumes the Resumable in extra with
     * the result a_2.f(e) builds. It does so only while the Resumable is active, so one that has
     * already finished is not resumed again.
     */
    override fun onRequestFailed(e: IOException) {
        (value as DebugLogger).debug("method: get_open_info, onFailure: " + e.message)
        val provider = extra as Resumable
        if (provider.isActive) {
            provider.resumeWith(androidx.appcompat.app.a_2.f(e))
        }
    }

    /**
     * Consumer side. It reads the consumer node and that node's successor. When a successor
     * exists, its value is taken and cleared so the node no longer holds it, and the successor
     * becomes the new consumer node.
     */
    override fun poll(): Any? {
        val currentConsumerNode = extra as AtomicReference<LinkedNode>
        val node: LinkedNode = currentConsumerNode.get()
        val next: LinkedNode? = node.get()
        if (next != null) {
            val b = next.value
            next.value = null
            currentConsumerNode.lazySet(next)
            return b
        }
        // The consumer node has no successor yet, but the producer end has already moved past it,
        // which means an element is in flight.
        if (node !== (value as AtomicReference<LinkedNode>).get()) {
            // A producer has swapped in a node but not linked it yet; spin until it appears.
            var next2: LinkedNode?
            do {
                next2 = node.get()
            } while (next2 == null)
            val b2 = next2!!.value
            next2.value = null
            currentConsumerNode.lazySet(next2)
            return b2
        }
        return null
    }

    /**
     * Combines logEventWithCode and logEventWithFlag. code is stored in value for good, flag goes
     * into the event's o() sub-message, and a non-zero longValue affects only this record's
     * metadata.
     */
    fun logEventFull(event: com.google.android.gms.internal.play_billing.e3_2, code: Int, longValue: Long, flag: Boolean) {
        try {
            val builderF = (value as com.google.android.gms.internal.play_billing.o3_2).g() as com.google.android.gms.internal.play_billing.n3_2
            builderF.c()
            com.google.android.gms.internal.play_billing.o3_2.p(builderF.c as com.google.android.gms.internal.play_billing.o3_2, code)
            value = builderF.a() as com.google.android.gms.internal.play_billing.o3_2
            val builderF2 = event.g() as com.google.android.gms.internal.play_billing.d3_2
            val builderF3 = event.o().g() as com.google.android.gms.internal.play_billing.t3_2
            builderF3.c()
            com.google.android.gms.internal.play_billing.v3_2.n(builderF3.c as com.google.android.gms.internal.play_billing.v3_2, flag)
            builderF2.c()
            com.google.android.gms.internal.play_billing.e3_2.s(builderF2.c as com.google.android.gms.internal.play_billing.e3_2, builderF3.a() as com.google.android.gms.internal.play_billing.v3_2)
            val event2 = builderF2.a() as com.google.android.gms.internal.play_billing.e3_2
            val value = if (longValue == 0L) {
                value as com.google.android.gms.internal.play_billing.o3_2?
            } else {
                val builderF4 = (value as com.google.android.gms.internal.play_billing.o3_2).g() as com.google.android.gms.internal.play_billing.n3_2
                builderF4.c()
                com.google.android.gms.internal.play_billing.o3_2.r(builderF4.c as com.google.android.gms.internal.play_billing.o3_2, longValue)
                builderF4.a() as com.google.android.gms.internal.play_billing.o3_2
            }
            logEventInternal(event2, value)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Validates before building. The entry list is converted with toKeysetProto and its enabled
     * keys (F() == 3) are checked. Then every stored entry must have parsed and have a usable
     * status. Only after that is nb.g called with this handle and c.
     */
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(nb: nb1, c: Class<*>?): Any? {
        val o = value as List<rb1>
        val ojVar = toKeysetProto()
        val acVar = ac1.a
        val iZ = ojVar.z()
        val listA = ojVar.A() as List<nj1>
        var z2 = false
        var z3 = true
        var i = 0
        for (nj in listA) {
            // Only keys with F() == 3 are checked and counted; keys with any other status are
            // skipped entirely.
            if (nj.F() == 3) {
                if (!nj.z()) {
                    throw GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(nj.B())))
                }
                if (nj.G() == 2) {
                    throw GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(nj.B())))
                }
                if (nj.F() == 2) {
                    throw GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(nj.B())))
                }
                // B() is the key id and z() is the keyset's primary id. A second enabled key with
                // that id throws.
                if (nj.B() == iZ) {
                    if (z2) {
                        throw GeneralSecurityException("keyset contains multiple primary keys")
                    }
                    z2 = true
                }
                // z3 stays true only while every enabled key's A().F() is 5. Such a keyset passes
                // the primary check below even when no enabled key is the primary.
                z3 = z3 and (nj.A().F() == 5)
                i++
            }
        }
        // For example, a keyset whose keys all have statuses other than 3 leaves i at 0 and fails
        // here.
        if (i == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        if (!z2 && !z3) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }
        // The same index i2 is used for the stored list and for ojVar.C(i2). This relies on
        // toKeysetProto writing one proto entry per stored entry, in list order.
        for (i2 in o.indices) {
            if (!o.get(i2).e && isUsableStatus(o.get(i2).f)) {
            } else {
                val zIZ = ojVar.C(i2).A().z()
                throw GeneralSecurityException((java.lang.StringBuilder((java.lang.StringBuilder("Key parsing of key with index ") as java.lang.StringBuilder).append(i2).append(" and type_url ").toString()) as java.lang.StringBuilder).append(zIZ).append(" failed, unable to get primitive").toString())
            }
        }
        return nb.g(this, c)
    }

    /**
     * Same pattern as logEventWithFlag, applied to a g3_2 outcome. flag goes into the outcome's
     * n() sub-message through v3_2.n, and the record is sent through logOutcomeInternal.
     */
    fun logOutcome(outcome: com.google.android.gms.internal.play_billing.g3_2, longValue: Long, flag: Boolean) {
        try {
            val builderF = outcome.g() as com.google.android.gms.internal.play_billing.f3_2
            val builderF2 = outcome.n().g() as com.google.android.gms.internal.play_billing.t3_2
            builderF2.c()
            com.google.android.gms.internal.play_billing.v3_2.n(builderF2.c as com.google.android.gms.internal.play_billing.v3_2, flag)
            builderF.c()
            com.google.android.gms.internal.play_billing.g3_2.q(builderF.c as com.google.android.gms.internal.play_billing.g3_2, builderF2.a() as com.google.android.gms.internal.play_billing.v3_2)
            val outcome2 = builderF.a() as com.google.android.gms.internal.play_billing.g3_2
            val value = if (longValue == 0L) {
                value as com.google.android.gms.internal.play_billing.o3_2?
            } else {
                val builderF3 = (value as com.google.android.gms.internal.play_billing.o3_2).g() as com.google.android.gms.internal.play_billing.n3_2
                builderF3.c()
                com.google.android.gms.internal.play_billing.o3_2.r(builderF3.c as com.google.android.gms.internal.play_billing.o3_2, longValue)
                builderF3.a() as com.google.android.gms.internal.play_billing.o3_2
            }
            logOutcomeInternal(outcome2, value)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Only the keyset role (kind 15) prints its contents; every other kind uses the default Object
     * text. The summary holds the primary id and, for each key, the type URL from A().z() and its
     * F(), G() and B() values; nothing else from A() is copied.
     */
    override fun toString(): String {
        return if (kind != 15) super.toString() else {
            val ljVarKeysetProto = toKeysetProto()
            val lj = ac1.a
            val builderZ = sj1.z()
            val iZ = ljVarKeysetProto.z()
            builderZ.b()
            (builderZ.c as sj1).A(iZ)
            for (nj in ljVarKeysetProto.A() as List<nj1>) {
                val builderZ2 = rj1.z()
                val strZ = nj.A().z()
                builderZ2.b()
                (builderZ2.c as rj1).A(strZ)
                val om1VarF = nj.F()
                builderZ2.b()
                (builderZ2.c as rj1).C(om1VarF)
                val js1VarG = nj.G()
                builderZ2.b()
                (builderZ2.c as rj1).D(js1VarG)
                val iB = nj.B()
                builderZ2.b()
                (builderZ2.c as rj1).B(iB)
                val rj1VarE = builderZ2.e() as rj1
                builderZ.b()
                (builderZ.c as sj1).B(rj1VarE)
            }
            (builderZ.e() as sj1).toString()
        }
    }

    /**
     * Wraps request in a new x3_2 record together with the stored metadata and passes it to the
     * wrapper's z. Errors are logged, not thrown.
     */
    fun logRequest(request: com.google.android.gms.internal.play_billing.k3_2?) {
        try {
            val builderT = com.google.android.gms.internal.play_billing.x3_2.t()
            builderT.d(value as com.google.android.gms.internal.play_billing.o3_2?)
            builderT.c()
            com.google.android.gms.internal.play_billing.x3_2.p(builderT.c as com.google.android.gms.internal.play_billing.x3_2, request)
            val builderT2 = builderT.a() as com.google.android.gms.internal.play_billing.x3_2
            (extra as androidx.appcompat.app.o0).z(builderT2)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Builds the record the same way as logRequest, but sets the a4_2 through x3_2.r.
     */
    fun logSubscription(a4: com.google.android.gms.internal.play_billing.a4_2?) {
        try {
            val billingLogger = extra as androidx.appcompat.app.o0
            val builderT = com.google.android.gms.internal.play_billing.x3_2.t()
            builderT.d(value as com.google.android.gms.internal.play_billing.o3_2?)
            builderT.c()
            com.google.android.gms.internal.play_billing.x3_2.r(builderT.c as com.google.android.gms.internal.play_billing.x3_2, a4)
            val builderE = builderT.a() as com.google.android.gms.internal.play_billing.x3_2
            billingLogger.z(builderE)
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * A null b4 is skipped and nothing is logged; otherwise it is recorded through x3_2.s like the
     * other log methods.
     */
    fun logAction(b4: com.google.android.gms.internal.play_billing.b4_2?) {
        try {
            if (b4 != null) {
                val builderT = com.google.android.gms.internal.play_billing.x3_2.t()
                builderT.d(value as com.google.android.gms.internal.play_billing.o3_2?)
                builderT.c()
                com.google.android.gms.internal.play_billing.x3_2.s(builderT.c as com.google.android.gms.internal.play_billing.x3_2, b4)
                val builderE = builderT.a() as com.google.android.gms.internal.play_billing.x3_2
                (extra as androidx.appcompat.app.o0).z(builderE)
            } else {
                return
            }
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Shared sink for the event methods. A null event is dropped. Otherwise the event and the
     * given metadata, which may differ from the stored one, go into one x3_2 record that is passed
     * to extra's z.
     */
    fun logEventInternal(event: com.google.android.gms.internal.play_billing.e3_2?, o3: com.google.android.gms.internal.play_billing.o3_2?) {
        try {
            if (event != null) {
                val builderT = com.google.android.gms.internal.play_billing.x3_2.t()
                builderT.d(o3)
                builderT.c()
                com.google.android.gms.internal.play_billing.x3_2.n(builderT.c as com.google.android.gms.internal.play_billing.x3_2, event)
                val builderE = builderT.a()
                (extra as androidx.appcompat.app.o0).z(builderE as com.google.android.gms.internal.play_billing.x3_2)
            } else {
                return
            }
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Outcome counterpart of logEventInternal: it uses x3_2.o, and a null outcome is dropped.
     */
    fun logOutcomeInternal(outcome: com.google.android.gms.internal.play_billing.g3_2?, o3: com.google.android.gms.internal.play_billing.o3_2?) {
        try {
            if (outcome != null) {
                val builderT = com.google.android.gms.internal.play_billing.x3_2.t()
                builderT.d(o3)
                builderT.c()
                com.google.android.gms.internal.play_billing.x3_2.o(builderT.c as com.google.android.gms.internal.play_billing.x3_2, outcome)
                val builderE = builderT.a()
                (extra as androidx.appcompat.app.o0).z(builderE as com.google.android.gms.internal.play_billing.x3_2)
            } else {
                return
            }
        } catch (e1: Throwable) {
            com.google.android.gms.internal.play_billing.w.i("BillingLogger", "Unable to log.", e1)
        }
    }

    /**
     * Returns 1 or 0. The result is 0 unless cyVar.b equals d.o or ly1.d(d). It is 1 only when
     * cyVar.f(context, d, false) and cyVar.g(d) both return true.
     */
    override fun zza(o: Any?): Int {
        val cyVar = o as cy1
        val a2 = ly1.a
        val context = value as Context
        val d = extra as sx1
        val b = cyVar.b
        if (!b.equals(d.o) && !b.equals(ly1.d(d))) {
            return 0
        }
        return if (cyVar.f(context, d, false) && cyVar.g(d)) {
            1
        } else 0
    }

    override fun zzb(): mr0 {
        return extra as mr0
    }

    /**
     * Dispatches on kind. Kind 9 processes a j60's list, and kind 11 sends a string over the dw_2
     * channel. Every other kind passes an mk0 built from the at0 in value to f1 on the c of
     * extra's dt0.
     */
    override fun zzb(o: Any?) {
        when (kind) {
            9 -> {
                val a2 = (o as j60).a
                val v7 = value as com.google.android.gms.internal.ads.v7
                val m60 = extra as m60
                val listeningExecutorService = m60.a
                // A null or empty list skips the chaining and runs l60 on the executor straight
                // away.
                if (a2 == null || a2.isEmpty()) {
                    listeningExecutorService.execute(l60(v7, 0))
                } else {
                    // Starts from qa1.c, and each element builds on the future produced for the
                    // element before it, through i90_2.R and i90_2.X. A single listener on the
                    // last future then receives a MetricStore holding m60 and v7.
                    var listenableFutureC = qa1.c
                    for (x1 in a2) {
                        listenableFutureC = i90_2.X(i90_2.R(listenableFutureC, Throwable::class.java, com.google.android.gms.internal.ads.nq_2(v7, 3), listeningExecutorService), k60(0, m60, v7, x1), listeningExecutorService)
                    }
                    listenableFutureC.addListener(oa1(0, listenableFutureC, MetricStore(m60, v7)), listeningExecutorService)
                }
            }

            // Writes the message string and then the zzcbe from value into a parcel, and sends it
            // with code 1. zza(Throwable) sends errors on the same channel with code 2. A
            // RemoteException is logged, not thrown.
            11 -> {
                val messageType = o as String?
                try {
                    val ggVar = extra as com.google.android.gms.internal.ads.dw_2
                    val zzcbeVar = value as zzcbe?
                    val parcelZzcZ = ggVar.zzcZ()
                    parcelZzcZ.writeString(messageType)
                    com.google.android.gms.internal.ads.ig.c(parcelZzcZ, zzcbeVar)
                    ggVar.zzdb(1, parcelZzcZ)
                } catch (e1: RemoteException) {
                    zze.zzb("Service can't call client", e1)
                }
            }

            else -> {
                val b = ((extra as zf1).g as dt0).c
                val at0Var = value as at0
                b.f1(mk0(at0Var, 7))
            }
        }
    }

    /**
     * Builds a t00_2 from fields b, o and p of the x00_2 in value, the rh1 returned by extra's own
     * zza_4, and a yy0 that wraps the same x00_2.
     */
    override fun zza_4(): rh1 {
        val x00Var = value as x00_2
        val rh1VarZza = (extra as zg1).zza_4()
        val yy0Var = yy0(x00Var, 15)
        val str = x00Var.o
        val i = x00Var.p
        return t00_2(x00Var.b, rh1VarZza, str, i, x00Var, yy0Var)
    }

    /**
     * Engine failure path. After logging, the az_2 in value receives a zzbup error, and C() is
     * called on the rr_2 in extra.
     */
    override fun zza() {
        zze.zza("callJs > getEngine: Promise rejected")
        val zzbupVar = zzbup("Unable to obtain a JavascriptEngine.")
        (value as az_2).zzd(zzbupVar)
        (extra as com.google.android.gms.internal.ads.rr_2).C()
    }

    /**
     * Failure counterpart of zzb(Any?), with the same split by kind. Kind 9 reports e1 to v7, then
     * runs an s40 task on zy_2.f. Kind 11 sends e1, converted by zzba.zza, with code 2. Every
     * other kind passes a MetricStore carrying e1 to the same f1 sink.
     */
    override fun zza(e1: Throwable) {
        when (kind) {
            9 -> {
                (value as com.google.android.gms.internal.ads.v7).zza(e1)
                val d = extra as m60
                zy_2.f.execute(s40(d, 2))
            }

            11 -> {
                try {
                    val ggVar = extra as com.google.android.gms.internal.ads.dw_2
                    val zzbaError = zzba.zza(e1)
                    val parcelZzcZ = ggVar.zzcZ()
                    com.google.android.gms.internal.ads.ig.c(parcelZzcZ, zzbaError)
                    ggVar.zzdb(2, parcelZzcZ)
                } catch (e2: RemoteException) {
                    zze.zzb("Service can't call client", e2)
                }
            }

            else -> {
                val b = ((extra as zf1).g as dt0).c
                val at0Var = value as at0
                b.f1(MetricStore(13, at0Var, e1))
            }
        }
    }

    /**
     * Ignores all four arguments. It sends a map, with messageType htmlLoaded and the id read from
     * extra's map, through value's b.d.
     */
    override fun zza(flag: Boolean, code: Int, first: String?, second: String?) {
        val arrayList = value as tc0_2
        val mapR = extra as Map<*, *>
        val mapR2 = com.applovin.shadow.okio.a_2.r("messageType", "htmlLoaded")
        mapR2.put("id", mapR.get("id") as String?)
        arrayList.b.d(mapR2)
    }

    /**
     * An AES-CMAC tag is 16 bytes, so an outputLength above 16 is refused. A smaller length keeps
     * the leading bytes: 10 returns the first 10 bytes, and 16 returns the tag unchanged. A
     * negative length makes Arrays.copyOf throw. A new Mac is obtained from the stored provider on
     * every call.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun zza(input: ByteArray, outputLength: Int): ByteArray {
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength must not be larger than 16")
        }
        val mac = Mac.getInstance("AESCMAC", extra as Provider)
        mac.init(value as SecretKeySpec?)
        val bArrDoFinal = mac.doFinal(input)
        return if (outputLength == bArrDoFinal.size) bArrDoFinal else Arrays.copyOf(bArrDoFinal, outputLength)
    }

    companion object {
        /**
         * Filled lazily by getInstance and cleared by resetInstance.
         */
        @JvmField
        var instance: KeysetHandle? = null

        @JvmStatic
        @Synchronized
        fun resetInstance() {
            instance = null
        }

        /**
         * Both this and resetInstance synchronize on the companion, so creation and reset cannot
         * interleave. After a reset, the next call builds a new KeysetHandle(0).
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): KeysetHandle {
            if (instance == null) {
                instance = KeysetHandle(0)
            }
            return instance!!
        }

        /**
         * Accepts exactly the statuses 3, 4 and 5. Status 3 gives shifted 1 and passes, while 2
         * gives 0 and 6 gives 4, and both of those fail.
         */
        @JvmStatic
        fun isUsableStatus(status: Int): Boolean {
            val shifted = status - 2
            return shifted == 1 || shifted == 2 || shifted == 3
        }

        /**
         * Turns each proto key into an entry holding its key object, status, id, primary flag and
         * parse-failure flag. The entries go into a new handle with an empty annotations map.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(keyset: oj1?): KeysetHandle {
            // A null keyset and one whose B() is zero or less both fail here.
            if (keyset == null || keyset.B() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val arrayList = java.util.ArrayList<rb1>(keyset.B())
            for (nj in keyset.A() as List<nj1>) {
                val iB = nj.B()
                var key: yo1
                var z2: Boolean
                try {
                    val zf1Var = keyFromProto(nj)
                    val ffVarF = kf1.b
                    val registry = ffVarF.a.get() as fg1
                    val dg1Var = dg1(zf1::class.java, zf1Var.c as in1)
                    // When the registry has no entry for this key's class and c value, the zf1 is
                    // kept wrapped in cf1; otherwise kf1.b parses it.
                    key = if (!registry.b.containsKey(dg1Var)) cf1(zf1Var) else ffVarF.e(zf1Var)
                    z2 = false
                } catch (e1: GeneralSecurityException) {
                    if ((ie1.a.c as AtomicBoolean).get()) {
                        throw e1
                    }
                    key = cf1(keyFromProto(nj))
                    z2 = true
                }
                // With the same flag set, a key whose status isUsableStatus refuses is also
                // rejected, even when it parsed.
                if ((ie1.a.c as AtomicBoolean).get() && !isUsableStatus(nj.F())) {
                    throw GeneralSecurityException("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.")
                }
                var zEquals = true
                // The primary flag is true only for a key whose id equals the keyset's z().
                // Several keys sharing that id would all be flagged.
                if (iB != keyset.z()) {
                    zEquals = false
                }
                arrayList.add(rb1(key, nj.F(), iB, zEquals, z2))
            }
            // The list is read-only, so holders of the new handle cannot change its entries.
            val immutableList: List<rb1> = Collections.unmodifiableList(arrayList)
            return KeysetHandle(immutableList, java.util.HashMap<Any, Any?>())
        }

        /**
         * Builds a handle with one key from the parameters ub. The entry is marked for a random id
         * and is the primary.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun buildKeyset(ub: ub1): KeysetHandle {
            val keysetBuilder = MultiBuilder(5)
            val entries = keysetBuilder.items as java.util.ArrayList<qb1>
            val entry = qb1(ub)
            val randomId = com.google.android.gms.internal.ads.e6_2.i
            entry.c = randomId
            entry.a = true
            // Clears the primary flag of every entry already in the builder, so the new entry is
            // the only primary.
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                iterator.next().a = false
            }
            entries.add(entry)
            // The done flag lets this builder produce a keyset only once.
            if (keysetBuilder.done) {
                throw GeneralSecurityException("KeysetHandle.Builder#build must only be called once")
            }
            keysetBuilder.done = true
            val size = entries.size
            val list = java.util.ArrayList<rb1>(size)
            var index = 0
            // Once an entry uses the random-id marker, every following entry must use it too. For
            // example, markers random, random, fixed throw at index 1, while fixed, random passes.
            while (index < entries.size - 1) {
                val next = index + 1
                if (entries[index].c === randomId && entries[next].c !== randomId) {
                    throw GeneralSecurityException("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.")
                }
                index = next
            }
            val usedIds = HashSet<Int>()
            var primaryId: Int? = null
            for (qb2 in entries) {
                val parameters = qb2.b
                // An entry with no id strategy aborts the build.
                val idStrategy = qb2.c ?: throw GeneralSecurityException("No ID was set (with withFixedId or withRandomId)")
                var id: Int
                if (idStrategy === randomId) {
                    // Draw random non-zero 32-bit ids until one is found that is not in use yet.
                    id = 0
                    while (id == 0 || usedIds.contains(id)) {
                        val a2 = gg1.a
                        id = 0
                        while (id == 0) {
                            val bs = bg1.a(4)
                            // The four random bytes are joined big-endian, so bytes 0x12, 0x34,
                            // 0x56, 0x78 give 0x12345678. A zero result is drawn again by the
                            // inner loop, and an id already in usedIds by the outer loop.
                            val b0 = bs[0].toInt() and 0xff
                            val b1 = bs[1].toInt() and 0xff
                            val b2 = bs[2].toInt() and 0xff
                            id = (bs[3].toInt() and 0xff) or (b1 shl 16 or (b0 shl 24) or (b2 shl 8))
                        }
                    }
                } else {
                    id = 0
                }
                val boxedId: Int = id
                // Ids must be unique within the keyset; a repeated id aborts the build.
                if (usedIds.contains(boxedId)) {
                    throw GeneralSecurityException("Id " + id + " is used twice in the keyset")
                }
                usedIds.add(boxedId)
                // The id is passed as the key's id requirement only when parameters.a() is true;
                // otherwise the key is created with null.
                val idRequirement: Int? = if (parameters.a()) boxedId else null
                val key = ff1.b.b(parameters, idRequirement)
                val enabled = pb1.d
                val status = if (enabled.equals(enabled)) {
                    3
                } else if (pb1.e.equals(enabled)) {
                    4
                } else if (pb1.f.equals(enabled)) {
                    5
                } else {
                    throw IllegalStateException("Unknown key status")
                }
                val isPrimary = qb2.a
                val rb = rb1(key, status, id, isPrimary, false)
                // At most one primary is allowed here, and the check after the loop requires at
                // least one.
                if (isPrimary) {
                    if (primaryId != null) {
                        throw GeneralSecurityException("Two primaries were set")
                    }
                    primaryId = boxedId
                }
                list.add(rb)
            }
            if (primaryId == null) {
                throw GeneralSecurityException("No primary was set")
            }
            val annotations = keysetBuilder.map as java.util.HashMap<Any?, Any?>
            val handle = KeysetHandle(list, annotations)
            if (annotations.get(ef1::class.java) != null) {
                throw ClassCastException()
            }
            return handle
        }

        /**
         * Builds the key object from the proto: the type URL from A().z(), A().A(), the mapped F()
         * of A(), the mapped G(), and the id requirement.
         */
        @JvmStatic
        fun keyFromProto(nj: nj1): zf1 {
            val iB = nj.B()
            // A G() of 5 means there is no id requirement. For example, key id 42 gives a null
            // requirement when G() is 5, and 42 for any other G().
            val idRequirement: Int? = if (nj.G() == 5) null else Integer.valueOf(iB)
            return zf1.a(nj.A().z(), nj.A().A(), ys1.j(nj.A().F()), ys1.l(nj.G()), idRequirement)
        }
    }
}
