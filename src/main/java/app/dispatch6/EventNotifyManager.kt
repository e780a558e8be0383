// Roles of EventNotifyManager that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch6

import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Trace
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Surface
import androidx.room.p
import app.billing.AnimationHost
import app.channel.Channel
import app.check.Preconditions
import app.codec.CodecAdapterFactory
import app.codec.CodecInfo
import app.codec.CodecObserver
import app.codec.CodecQueue
import app.codecsetup.CodecConfig
import kotlin.coroutines.CoroutineContext
import app.credentials.CredentialSource
import app.credentials.ResultCallback
import app.dispatch7.MultiTypeHolder
import app.flags.Flags
import app.format.Strings
import app.holder.InstanceHolder
import app.inject.InstanceProvider
import app.ipc.Provider2
import app.lock.LockEntry
import app.log.LogProxy
import app.media.DeviceInfo
import app.misc.DelegateHolder
import app.model.SourceModel
import app.netstat.ChannelStat
import com.dallevex.mtp.hyns.NetConfig
import app.progress.ProgressRecorder
import com.dallevex.mtp.hyns.ServiceRegistry
import app.scope.Scope
import app.signal.SignalChannel
import app.source.Source
import app.stack.StackTraceFilterChain
import app.state.StateOwner
import app.task5.DispatchTask
import app.timing.TimingHolder
import app.token.RunToken
import app.trace.StackTraceFilter
import app.util4.ObjectWrapper
import app.workspec.WorkId
import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.google.android.gms.internal.ads.pr_2
import com.google.android.gms.internal.ads.tx1
import com.google.android.gms.internal.ads.ut1
import com.dallevex.lorvavel.core.LorvaVelException
import com.dallevex.mtp.data.exception.CacheNotFoundError
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.data.exception.DataNetworkException
import com.dallevex.mtp.data.exception.JsonParseException
import com.dallevex.mtp.data.exception.NoAvailableNetworkException
import com.dallevex.mtp.data.exception.NoParserException
import com.dallevex.mtp.data.exception.NoStrategyException
import com.dallevex.mtp.data.exception.NoValidatorException
import com.dallevex.mtp.data.exception.NullResponseException
import com.dallevex.mtp.data.exception.ParseException
import com.dallevex.mtp.data.exception.PermissionException
import com.dallevex.mtp.data.exception.ReqInterceptException
import com.dallevex.mtp.data.exception.TransportException
import com.dallevex.mtp.data.exception.ValidationException
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSFunction
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.NSServiceManager
import com.dallevex.mtp.hyns.NSSettings
import com.dallevex.mtp.hyns.ResponseListener
import com.dallevex.mtp.hyns.ThrowableUtils
import com.dallevex.mtp.hyns.api.NSTimeSyncApi
import com.dallevex.mtp.hyns.stat.NSDetectNetMgr
import com.dallevex.mtp.hyns.utils.Reflect.ReflectException
import com.dallevex.mtp.hyns.wup.WupError
import com.ixtatix.huya.star.oaid.OaidResultHandler
import io.bidmachine.media3.exoplayer.mediacodec.a_2
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.TreeMap

/**
 * An object whose behaviour is chosen by an integer kind fixed in each constructor, with two
 * untyped slots, payload and extra, holding whatever that role needs. Each method casts these
 * slots to the types its own role expects, so calling a method on an instance built by a different
 * constructor ends in a cast or null failure. Roles include trimming oversized stack traces
 * through a filter array with a fallback chain, building codec adapters from two a_2 values,
 * releasing counted locks kept in a map, and looking up or removing run tokens while holding the
 * monitor of extra.
 */
class EventNotifyManagerRoles : StackTraceFilter {
    /**
     * Fixed per constructor and read by role1 and toString to pick a branch; no setter exists.
     */
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var extra: Any? = null
    /**
     * The only constructor where the caller chooses kind, so it is the only path to kind 9 or kind
     * 7, which role1 and toString treat specially.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        payload = first
        extra = second
    }

    /**
     * payload stays null for kind 6, so methods that cast payload to a non-null type fail on this
     * instance.
     */
    constructor(owner: StateOwner) {
        this.kind = 6
        extra = owner
    }

    /**
     * Replaces both slots and discards what they held: kind 9 pairs a ServiceRegistry with a
     * DelegateHolder wrapping that same registry, and any other kind gets a fresh HashMap with
     * MultiTypeHolder(22), the pair release expects.
     */
    fun role1() {
        when (kind) {
            9 -> {
                val registry = ServiceRegistry(24)
                payload = registry
                extra = DelegateHolder(registry)
            }
            else -> {
                payload = HashMap<Any, Any>()
                extra = MultiTypeHolder(22)
            }
        }
    }

    constructor(stackFilters: Array<StackTraceFilter>) {
        this.kind = 15
        payload = stackFilters
        extra = StackTraceFilterChain(25)
    }

    /**
     * The argument is not stored as kind, which is always 3 here; it only goes into the two a_2
     * values, built with second arguments 2 and 3, that createAdapter reads from extra and
     * payload.
     */
    constructor(kind: Int) {
        this.kind = 3
        val host1 = a_2(kind, 2)
        val host2 = a_2(kind, 3)
        payload = host1
        extra = host2
    }

    /**
     * extra is a fresh private object used only as the monitor for contains, removeTokens,
     * removeToken and tokenFor, so those four calls run one at a time per instance.
     */
    constructor(state: p) {
        this.kind = 8
        payload = state
        extra = Any()
    }

    /**
     * Copies from array only the keys set in the flags, sized to their count; a flagged key with
     * no entry in array makes the non-null EventInfo cast throw.
     */
    constructor(element: Flags, array: SparseArray<*>) {
        this.kind = 0
        payload = element
        val booleans: SparseBooleanArray = element.flags
        val resultArray = SparseArray<EventInfo>(booleans.size())
        for (j in 0 until booleans.size()) {
            val key: Int = element.keyAt(j)
            val info = array.get(key) as EventInfo
            resultArray.append(key, info)
        }
        extra = resultArray
    }

    /**
     * extra starts null here, so detach does nothing until extra is set by other means.
     */
    constructor(x: AnimationHost) {
        this.kind = 14
        payload = x
    }

    fun hasFlag(flag: Int): Boolean {
        return (payload as Flags).flags.get(flag)
    }

    fun contains(id: WorkId): Boolean {
        val result: Boolean
        synchronized(extra!!) {
            result = (payload as p).a.containsKey(id)
        }
        return result
    }

    @Suppress("UNCHECKED_CAST")
    override fun filter(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer pass through untouched.
        if (elements.size <= 1024) {
            return elements
        }
        val filters = payload as Array<StackTraceFilter>
        var filtered = elements
        var index = 0
        // Filters run in order and stop once a result reaches 1024 or fewer; with 3000 frames and
        // a first filter returning 900, the next check breaks and 900 frames are returned.
        while (index < filters.size) {
            val filter = filters[index]
            if (filtered.size <= 1024) {
                break
            }
            filtered = filter.filter(elements)
            index++
        }
        // Only a result still above 1024 after every filter goes to the chain held in extra.
        return if (filtered.size > 1024) (extra as StackTraceFilterChain).filter(filtered) else filtered
    }

    /**
     * Pairs a Source from the provider in payload with the Scope held in extra.
     */
    override fun get(): Any {
        val source = (payload as InstanceProvider).get() as Source
        val scope = (extra as InstanceHolder).instance as Scope
        return SourceModel(source, scope)
    }

    @Throws(IOException::class)
    override fun createAdapter(f1: CodecConfig): tx1 {
        // The codec is created by this name, so an unknown name fails in createByCodecName and
        // nothing needs releasing.
        val codecName = (f1.codecInfo as CodecInfo).name
        var adapter: tx1? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:" + codecName)
            codec = MediaCodec.createByCodecName(codecName)
            // The queue takes its thread from extra and the adapter from payload, so the two a_2
            // values built by the kind 3 constructor are required.
            val queue = CodecQueue(codec, (extra as a_2).get() as HandlerThread?)
            adapter = tx1(codec, (payload as a_2).get() as HandlerThread?, queue, f1.observer as CodecObserver?)
            Trace.endSection()
            val surface = f1.surface as Surface?
            // flag 8 when configured without an output surface on API 35+
            val flags = if (surface == null && (f1.codecInfo as CodecInfo).supportsNoSurface && DeviceInfo.sdkInt >= 35) 8 else 0
            // Configuration happens after the trace section ends, so its time is not counted under
            // createCodec.
            tx1.q(adapter, f1.mediaFormat as MediaFormat?, surface, f1.crypto as MediaCrypto?, flags)
            return adapter
        } catch (var10: Exception) {
            // Once the adapter exists, releasing it is the cleanup path; before that only the raw
            // codec is released, and the original exception is always rethrown.
            if (adapter == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                adapter.release()
            }
            throw var10
        }
    }

    fun postUpdate(ut: ut1) {
        // The empty block just waits until no other thread holds the monitor of ut before posting;
        // with a null handler nothing is posted.
        synchronized(ut) {}
        val handler = payload as Handler?
        handler?.post(DispatchTask(7, this, ut))
    }

    @Suppress("UNCHECKED_CAST")
    fun release(s1: String) {
        val lockEntry: LockEntry
        // Counting and map removal happen under this monitor so two releases of one key cannot
        // both see count 1.
        synchronized(this) {
            val entry = (payload as HashMap<String, Any?>)[s1] as LockEntry?
            Preconditions.checkNotNull(entry, "Argument must not be null")
            lockEntry = entry!!
            val count = lockEntry.count
            // A count of 0 means no holder is left; a count of 2 drops to 1 and keeps the entry,
            // while 1 drops to 0 and removes and recycles it.
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + s1 + ", interestedThreads: " + lockEntry.count
                )
            }
            lockEntry.count = count - 1
            if (lockEntry.count == 0) {
                val removed = (payload as HashMap<String, Any?>).remove(s1) as LockEntry
                // Compares by equality, guarding against another entry having replaced this one
                // under the same key.
                if (removed != lockEntry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lockEntry + ", but actually removed: " + removed + ", safeKey: " + s1
                    )
                }
                (extra as MultiTypeHolder).recycleItem(removed)
            }
        }
        // The lock is unlocked only after the map bookkeeping is done and the monitor is released.
        lockEntry.lock.unlock()
    }

    fun removeTokens(workSpecId: String): List<*> {
        val list: List<*>
        // Runs under the same monitor as the other token lookups so list removal does not
        // interleave with them.
        synchronized(extra!!) {
            list = (payload as p).b(workSpecId)
        }
        return list
    }

    fun removeToken(id: WorkId): RunToken? {
        val token: RunToken?
        synchronized(extra!!) {
            token = (payload as p).c(id)
        }
        return token
    }

    fun detach() {
        // Clearing extra first makes a second detach a no-op, so refresh(true) runs at most once
        // per set value.
        if (extra != null) {
            extra = null
            (payload as AnimationHost).refresh(true)
        }
    }

    fun tokenFor(id: WorkId): RunToken? {
        val token: RunToken?
        synchronized(extra!!) {
            token = (payload as p).d(id)
        }
        return token
    }

    /**
     * 通知结果回调
     */
    override fun onResult(success: Boolean, value: String?, info: String?) {
        // Either slot may be null; the callback fires before the source is finished.
        val handler: ResultCallback? = extra as OaidResultHandler?
        handler?.onResult(success, value, info)
        val source = payload as CredentialSource?
        source?.finish()
    }

    override fun toString(): String = when (kind) {
        // Kind 7 holds two Long values and prints them as "payload : extra", with null shown as
        // "null".
        7 -> (payload as Long?).toString() + " : " + (extra as Long?)
        else -> super.toString()
    }
}
