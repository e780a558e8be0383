// Roles of ServiceFunction that nothing builds or calls, set aside unchanged (out of the build).
package app.monitor5

import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.WorkSource
import android.webkit.WebChromeClient
import screenshot.ValueHolder
import com.google.android.gms.internal.measurement.b7
import com.google.android.gms.internal.measurement.d7_2
import com.google.android.gms.internal.measurement.l8_2
import com.google.android.gms.internal.measurement.n8_2
import com.google.android.gms.internal.measurement.o8_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.q8_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.google.android.gms.internal.measurement.t7_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.v7
import app.system.ClientChannelLogger
import ta.ValueMapper
import uc.IndexedCallback
import ui.FlagRegistry
import ui.ValueSupplier
import ads.bridge.HookedRequest
import ads.bridge.RequestHolder
import ads.bridge.ResultFilter
import ve.InstanceFactory
import vk.ItemList
import wa0.Shutdownable
import app.booster.task3.BundleConverter
import app.network.gzip.DnsCache
import app.store.DnsService
import zk.BuglyLog
import json.adapter.MediaInitializer
import kotlin.reflect.KClass
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.ArrayDeque
import okhttp3.Dns

/**
 * One class implements several unrelated callback interfaces. The constructor's kind decides which
 * value get returns and whether toString reports "IdentityFunction"; the other methods behave the
 * same for every kind.
 */
class ServiceFunctionRoles(@JvmField val kind: Int) : MethodCallback, ValueMapper, IndexedCallback, ValueSupplier,
    InstanceFactory, Shutdownable, Dns, MediaInitializer {

    /**
     * Identity mapping: returns the input object itself, so null maps to null.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Ignores every index and value it receives.
     */
    override fun onValue(index: Int, value: Any?) {}

    /**
     * Accepts the class and serializer list and does nothing with them; invokeWithEmptyArgs below
     * calls it with an empty list.
     */
    fun requireSerializers(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {}

    /**
     * Reports enabled for every kind.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Maps 7 to 6 and every other input, including zero and negatives, to 3. For example,
     * mapIndex(7) is 6 and mapIndex(8) is 3.
     */
    fun mapIndex(value: Int): Int {
        return if (value == 7) {
            6
        } else {
            3
        }
    }

    /**
     * Each call returns a new empty ArrayDeque, so callers never share a deque.
     */
    override fun create(): Any {
        return ArrayDeque<Any>()
    }

    /**
     * obj must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing its start
     * offset and length limits the extractor to that asset's byte range, which matters because an
     * asset descriptor can point into a larger file.
     */
    @Throws(IOException::class)
    override fun initExtractor(mediaExtractor: MediaExtractor, obj: Any?) {
        (obj as AssetFileDescriptor).let {
            mediaExtractor.setDataSource(it.fileDescriptor, it.startOffset, it.length)
        }
    }

    /**
     * Has nothing to release.
     */
    override fun shutdown() {}

    /**
     * Same contract as initExtractor, applied to a metadata retriever.
     */
    override fun initRetriever(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        (obj as AssetFileDescriptor).let {
            mediaMetadataRetriever.setDataSource(it.fileDescriptor, it.startOffset, it.length)
        }
    }

    @Synchronized
    override fun lookup(hostname: String): List<InetAddress> {
        // This one hostname always bypasses the cache and the custom resolver. It goes straight to
        // the system resolver, logging the result count and then each address with its index.
        if ("api.service.example" == hostname) {
            val result = Dns.SYSTEM.lookup(hostname)
            val startMessage = "httpDNS-ip--main--start--: hostname=" + hostname + ", resultSize=" + result.size
            val sink = ClientChannelLogger.sink
            if (sink != null) {
                sink.log("ClientChannel|HttpClientChannel", startMessage)
            }
            result.forEachIndexed { index, address ->
                val resultMessage =
                    "httpDNS-ip--main--result--: hostname=" + hostname + ", index=" + index + ", ip=" + address.hostAddress
                val resultSink = ClientChannelLogger.sink
                if (resultSink != null) {
                    resultSink.log("ClientChannel|HttpClientChannel", resultMessage)
                }
            }
            return result
        }

        val timestamps = DnsCache.timestamps
        var lastResolved: Long = 0
        // A host with no timestamp keeps lastResolved at 0, so its age equals the whole current
        // epoch time and the cache counts as stale.
        if (timestamps.containsKey(hostname)) {
            lastResolved = (timestamps[hostname]!! as Number).toLong()
        }

        val addresses = DnsCache.addresses
        val cached = addresses[hostname] as Collection<*>?
        if (cached != null && !cached.isEmpty() && System.currentTimeMillis() - lastResolved <= 540000L) {
            return addresses[hostname] as List<InetAddress>? ?: Dns.SYSTEM.lookup(hostname)
        }
        // Replacing the list with an empty one before resolving makes the loop below append into a
        // fresh list. If resolution then fails, the empty list remains, and the freshness check
        // treats it as a miss next time.
        addresses[hostname] = ArrayList<InetAddress>()
        val resolveAddress: String? = DnsService.resolveAddress(hostname)
        val resolveMessage = "httpDNS-ip---host--MSDKDnsResolver--get--:" + resolveAddress
        val resolveSink = ClientChannelLogger.sink
        if (resolveSink != null) {
            resolveSink.log("ClientChannel|HttpClientChannel", resolveMessage)
        }

        if (resolveAddress == null) {
            return Dns.SYSTEM.lookup(hostname)
        }
        val ips = resolveAddress.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (ips.size == 0) {
            return Dns.SYSTEM.lookup(hostname)
        }
        for (ip in ips) {
            // An entry of "0" is skipped without being resolved.
            if ("0" != ip) {
                try {
                    val startMessage = "httpDNS-ip---host--start--:" + hostname + ", new_dns_ip:" + ip
                    val startSink = ClientChannelLogger.sink
                    if (startSink != null) {
                        startSink.log("ClientChannel|HttpClientChannel", startMessage)
                    }
                    // For a literal IP address, getByName parses it without a network lookup. Any
                    // entry that throws UnknownHostException is left out of the list.
                    val address = InetAddress.getByName(ip)
                    if (address != null) {
                        // Re-reads the list from the shared map and appends to it only if it is
                        // still present.
                        val hostAddresses = DnsCache.addresses[hostname] as MutableList<InetAddress>?
                        if (hostAddresses != null) {
                            hostAddresses.add(address)
                        }
                        val endMessage = "httpDNS-ip---host--end--:" + hostname + ", new_dns_ip:" + address
                        val endSink = ClientChannelLogger.sink
                        if (endSink != null) {
                            endSink.log("ClientChannel|HttpClientChannel", endMessage)
                        }
                    }
                } catch (e: UnknownHostException) {
                    // addresses that cannot be resolved are skipped
                }
            }
        }
        try {
            val cachedAddresses = DnsCache.addresses
            val hostAddresses = cachedAddresses[hostname] as List<*>?
            val sizeMessage = "host:" + hostname + ", httpDNS-ip--size:" + hostAddresses?.size

            val sizeSink = ClientChannelLogger.sink
            if (sizeSink != null) {
                sizeSink.log("ClientChannel|HttpClientChannel", sizeMessage)
            }
            // The timestamp is refreshed even when no address was added; the list is still empty
            // then, so the next call resolves again anyway.
            DnsCache.timestamps[hostname] = System.currentTimeMillis()

            // Returns the freshly filled list, or the system resolver's answer when the list
            // stayed empty or is no longer in the map.
            val resolvedAddresses = cachedAddresses[hostname] as List<InetAddress>?

            return resolvedAddresses?.takeIf { it.isNotEmpty() }
                ?: Dns.SYSTEM.lookup(hostname)
        } catch (e2: Throwable) {
            // Any failure while reading the cache back falls back to the system resolver instead
            // of failing the lookup.
            e2.printStackTrace()
            return Dns.SYSTEM.lookup(hostname)
        }
    }

    /**
     * Only kind 24 gets a custom name; every other kind uses the default Object string.
     */
    override fun toString(): String {
        when (this.kind) {
            24 -> return "IdentityFunction"
            else -> return super.toString()
        }
    }

    /**
     * Returns one flag value per kind, and the branch fixes the result type. Kinds 5, 15, 16 and
     * 17 return Boolean; 7, 8, 9 and 14 return Long; 11 and 13 return String?. Kinds 6, 10, 12 and
     * every kind outside 5 to 17, such as 18, return Int.
     */
    override fun get(): Any? {
        // Each branch first touches the flag registry so its definitions are loaded
        when (this.kind) {
            5 -> {
                FlagRegistry.flags
                o8_2.c.get()
                return q8_2.c.b() as Boolean
            }
            6 -> {
                FlagRegistry.flags
                b7.c.get()
                // The Long flag is narrowed with toInt, which keeps only the low 32 bits, so a
                // stored value above Int.MAX_VALUE comes back changed.
                return (d7_2.k0.b() as Long).toInt()
            }
            7 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.A.b() as Long
            }
            8 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.R.b() as Long
            }
            9 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.i.b() as Long
            }
            10 -> {
                FlagRegistry.flags
                b7.c.get()
                return (d7_2.s0.b() as Long).toInt()
            }
            11 -> {
                FlagRegistry.flags
                l8_2.c.get()
                return n8_2.f.b() as String?
            }
            12 -> {
                FlagRegistry.flags
                b7.c.get()
                return (d7_2.q.b() as Long).toInt()
            }
            13 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.Y.b() as String?
            }
            14 -> {
                FlagRegistry.flags
                b7.c.get()
                return d7_2.Z.b() as Long
            }
            15 -> {
                FlagRegistry.flags
                // The cast fails with ClassCastException unless the held object is a u7_2, so the
                // flag below is read only after that check passes.
                t7_2.c.b.b as u7_2
                return v7.b.b() as Boolean
            }
            16 -> {
                FlagRegistry.flags
                q7_2.c.b.b as r7_2
                return s7_2.a.b() as Boolean
            }
            17 -> {
                FlagRegistry.flags
                o8_2.c.get()
                return q8_2.g.b() as Boolean
            }
            else -> {
                FlagRegistry.flags
                b7.c.get()
                return (d7_2.n0.b() as Long).toInt()
            }
        }
    }

    /**
     * Handles intercepted service method calls. For acquireWakeLock it decodes the argument array
     * into a ValueHolder and dispatches a WakeLockRecord to the registered listeners, but only if
     * every checked position has the expected type. releaseWakeLock arguments are passed through
     * unchecked, and any other method name is ignored.
     */
    override fun onInvoke(method: Method, objArr: Array<Any?>?) {
        val name = method.name
        String.format("onServiceMethodInvoke: method name %s", name)
        if ("acquireWakeLock" == method.name) {
            var wakeLockArgs: ValueHolder? = null
            // A null argument array leaves wakeLockArgs null, so after this warning the dispatch
            // below is skipped.
            if (objArr == null) {
                BuglyLog.warn(POWER_HOOKER_TAG, "createAcquireWakeLockArgs args null")
            } else {
                val apiLevel = Build.VERSION.SDK_INT
                BuglyLog.debug(
                    POWER_HOOKER_TAG, "createAcquireWakeLockArgs apiLevel:%d, codeName:%s, versionRelease:%s",
                    apiLevel, Build.VERSION.CODENAME, Build.VERSION.RELEASE
                )
                val length = objArr.size
                BuglyLog.debug(POWER_HOOKER_TAG, "createAcquireWakeLockArgsAccordingToArgsLength: length:%s", length)
                // Any length other than 4 is read as the longer layout, which expects at least
                // five elements. That layout is: IBinder token at 0, Int flags at 1, tag at 2,
                // package name at 3, WorkSource at 4, and an optional history tag at 5 when more
                // than five arguments are present.
                if (length != 4) {
                    val holder = ValueHolder(21, '\u0000')
                    val binderArg = objArr[0]
                    if (binderArg !is IBinder) {
                        BuglyLog.warn(POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 0 not IBinder, %s", binderArg)
                    } else {
                        holder.target = binderArg
                        val flagsArg = objArr[1]
                        if (flagsArg !is Int) {
                            BuglyLog.warn(POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 1 not Integer, %s", flagsArg)
                        } else {
                            holder.code = flagsArg
                            val tagArg = objArr[2]
                            // Null passes the String check, so a missing tag is accepted and
                            // stored as null.
                            if (tagArg != null && tagArg !is String) {
                                BuglyLog.warn(POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 2 not String, %s", tagArg)
                            } else {
                                holder.label = tagArg as String?
                                val packageArg = objArr[3]
                                if (packageArg != null && packageArg !is String) {
                                    BuglyLog.warn(
                                        POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 3 not String, %s",
                                        packageArg
                                    )
                                } else {
                                    val packageName = packageArg as String?
                                    val workSourceArg = objArr[4]
                                    if (workSourceArg != null && workSourceArg !is WorkSource) {
                                        BuglyLog.warn(
                                            POWER_HOOKER_TAG,
                                            "createAcquireWakeLockArgs6 args idx 4 not WorkSource, %s", workSourceArg
                                        )
                                    } else {
                                        val workSource = workSourceArg as WorkSource?
                                        if (objArr.size != 5) {
                                            val historyTagArg = objArr[5]
                                            if (historyTagArg != null && historyTagArg !is String) {
                                                BuglyLog.warn(
                                                    POWER_HOOKER_TAG,
                                                    "createAcquireWakeLockArgs6 args idx 5 not String, %s", historyTagArg
                                                )
                                            } else {
                                                val historyTag = historyTagArg as String?
                                                wakeLockArgs = holder
                                            }
                                        } else {
                                            wakeLockArgs = holder
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (objArr.size != 4) {
                    BuglyLog.warn(POWER_HOOKER_TAG, "createAcquireWakeLockArgs4 args length invalid : %d", objArr.size)
                } else {
                    // The four-argument layout has the tag at 2 and the WorkSource at 3, while
                    // positions 0 and 1 hold an Int and an IBinder in either order.
                    val holder = ValueHolder(21, '\u0000')
                    val tagArg = objArr[2]
                    if (tagArg != null && tagArg !is String) {
                        BuglyLog.warn(POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 2 not String, %s", tagArg)
                    } else {
                        holder.label = tagArg as String?
                        val workSourceArg = objArr[3]
                        if (workSourceArg != null && workSourceArg !is WorkSource) {
                            BuglyLog.warn(
                                POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 3 not WorkSource, %s",
                                workSourceArg
                            )
                        } else {
                            val workSource = workSourceArg as WorkSource?
                            val firstArg = objArr[0]
                            // An Int at index 0 means the flags come first and the token must
                            // follow at 1. Otherwise index 0 must be the IBinder and index 1 the
                            // Int flags.
                            if (firstArg is Int) {
                                holder.code = firstArg
                                val secondArg = objArr[1]
                                if (secondArg !is IBinder) {
                                    BuglyLog.warn(
                                        POWER_HOOKER_TAG, "createAcquireWakeLockArgs6 args idx 1 not IBinder, %s",
                                        secondArg
                                    )
                                } else {
                                    holder.target = secondArg
                                    wakeLockArgs = holder
                                }
                            } else if (firstArg !is IBinder) {
                                BuglyLog.warn(
                                    POWER_HOOKER_TAG,
                                    "createAcquireWakeLockArgs4 args idx 0 not IBinder an Integer, %s", firstArg
                                )
                            } else {
                                holder.target = firstArg
                                val secondArg = objArr[1]
                                if (secondArg !is Int) {
                                    BuglyLog.warn(
                                        POWER_HOOKER_TAG, "createAcquireWakeLockArgs4 args idx 1 not Integer, %s",
                                        secondArg
                                    )
                                } else {
                                    holder.code = secondArg
                                    wakeLockArgs = holder
                                }
                            }
                        }
                    }
                }
            }
            // wakeLockArgs is still null whenever any type check above failed, so a partly filled
            // holder is never dispatched.
            if (wakeLockArgs == null) {
                BuglyLog.warn(POWER_HOOKER_TAG, "dispatchAcquireWakeLock AcquireWakeLockArgs null")
                return
            }
            // Holding the WakeLockDispatcher class lock while walking the listeners keeps
            // concurrent acquire dispatches on this path from interleaving. Each listener is
            // called in list order with the same record.
            synchronized(WakeLockDispatcher::class.java) {
                val record = WakeLockRecord()
                record.flags = wakeLockArgs.code
                record.tag = wakeLockArgs.label as String?
                record.token = wakeLockArgs.target as IBinder?
                val listeners = WakeLockDispatcher.listeners
                var index = 0
                while (index < listeners.size) {
                    (listeners[index] as WakeLockListener).onAcquireWakeLock(record)
                    index++
                }
            }
            return
        }
        if ("releaseWakeLock" == method.name) {
            // Release calls get no argument checking here; the raw array, possibly null, goes
            // straight to the dispatcher.
            WakeLockDispatcher.dispatchReleaseWakeLock(objArr)
        }
    }

    companion object {
        private const val POWER_HOOKER_TAG = "Bugly.PowerHooker"

        @JvmStatic
        fun serializeBundles(items: ItemList, longValue: Long): ByteArray {
            val converter = BundleConverter(10)
            val arrayList = ArrayList<Bundle>(items.size)
            val iterator: Iterator<*> = items.iterator()
            while (iterator.hasNext()) {
                arrayList.add(converter.apply(iterator.next()) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", arrayList)
            bundle.putLong("d", longValue)
            val obtain = Parcel.obtain()
            obtain.writeBundle(bundle)
            // marshall must run before recycle, because recycle hands the Parcel back for reuse
            // and its contents can no longer be relied on.
            val marshall = obtain.marshall()
            obtain.recycle()
            return marshall
        }

        @JvmStatic
        fun invokeWithEmptyArgs(serviceFunction: ServiceFunction, kClass: KClass<*>) {
            serviceFunction.requireSerializers(kClass, emptyList<Any>())
        }

        /**
         * Shared instances whose kind picks the matching branch of get. Kind 18 matches no
         * explicit branch, so it takes get's default Int branch.
         */
        @JvmField
        val BOOLEAN_FLAG = ServiceFunction(5)
        @JvmField
        val INT_FLAG = ServiceFunction(6)
        @JvmField
        val LONG_FLAG = ServiceFunction(7)
        @JvmField
        val LONG_FLAG_8 = ServiceFunction(8)
        @JvmField
        val LONG_FLAG_9 = ServiceFunction(9)
        @JvmField
        val INT_FLAG_10 = ServiceFunction(10)
        @JvmField
        val STRING_FLAG_11 = ServiceFunction(11)
        @JvmField
        val INT_FLAG_12 = ServiceFunction(12)
        @JvmField
        val STRING_FLAG_13 = ServiceFunction(13)
        @JvmField
        val LONG_FLAG_14 = ServiceFunction(14)
        @JvmField
        val BOOLEAN_FLAG_15 = ServiceFunction(15)
        @JvmField
        val BOOLEAN_FLAG_16 = ServiceFunction(16)
        @JvmField
        val BOOLEAN_FLAG_17 = ServiceFunction(17)
        @JvmField
        val INT_FLAG_DEFAULT = ServiceFunction(18)
    }
}
