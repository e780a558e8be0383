// Roles of MultiHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.dispatch

import app.appgrid.DeferredAction
import adquality.AdController
import adquality.AdQualityCore
import adquality.AdTarget
import adquality.ArgsMapper
import adquality.CallEvent
import adquality.ForegroundTracker
import adquality.Reports
import adquality.SafeRunnable
import adquality.StateListener
import adquality.Tasks
import android.content.Context
import android.content.pm.PackageManager
import android.opengl.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import androidx.compose.runtime.p
import archive.EntryHolder
import cache.CacheEntry
import cache.DiskCache
import cache.ElfFile
import callbacks.ResultCallback
import com.getkeepsafe.relinker.MissingLibraryException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.a7_2
import com.google.android.gms.internal.ads.d7_2
import com.google.android.gms.internal.ads.i2_2
import com.google.android.gms.internal.ads.kq0
import com.google.android.gms.internal.ads.o
import com.google.android.gms.internal.ads.r2_2
import com.google.android.gms.internal.ads.s61
import com.google.android.gms.internal.ads.t71
import com.google.android.gms.internal.ads.x61
import com.google.android.gms.internal.ads.y2_2
import com.google.android.gms.internal.ads.yo1
import com.google.android.gms.internal.ads.zg_2
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.adqualitysdk.sdk.StringFog
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.DelayRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.RequestCallback
import deviceid.DeviceIdProvider
import diskcache.LruDiskCache
import diskcache.LruEntry
import eventbus.EventBus
import handlers.EventHandler
import helpers.PrefixFilter
import helpers.TraceNames
import identity.IdentityReader
import identity.IdentitySource
import installer.ApkInstaller
import io.bidmachine.media3.common.util.GlUtil
import io.bidmachine.media3.common.util.HandlerWrapper
import io.bidmachine.media3.common.util.TimedValueQueue
import ioutil.Closer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import keys.BoundedMap
import loader.SystemLoader
import metadata.MetadataStore
import model.Scope
import modules.AppModule
import net.StatusHelper
import paths.FilePath
import app.booster5.NodeProbeCallback
import registry.RegistryFactory
import supply.LazySupplier
import app.task3.TaskRunnable
import ui.PrefsStore
import visit.Element
import visit.Visitor

class MultiHandlerRoles {
    /**
     * Each constructor and role stores different objects in first, second and third, and every
     * method casts them to the types it expects, so a method called on an instance set up for
     * another role fails with ClassCastException. Here first holds a key, entry, context, wrapped
     * output, controller, map reference or the set of loaded library names.
     */
    var first: Any? = null

    /**
     * Second holds a cached preference value, Handler, core, callback, the per-slot written flags
     * of a cache editor, the observed-state array, the auto-init setting, a factory or the native
     * loader.
     */
    @JvmField
    var second: Any? = null

    /**
     * Third usually holds the owning store, cache, tracker output or collaborator that the role's
     * methods lock on or delegate to.
     */
    @JvmField
    var third: Any? = null

    /**
     * Flag's meaning depends on the role: editor closed, registry being built, table changes
     * pending, auto-init read, handler active, preference value loaded, internal keys, list
     * wrapping in onInvoke, or whether loadLibrary loads ELF dependencies first.
     */
    @JvmField
    var flag: Boolean = false
    /**
     * Selects which setup role1 and role2 apply; role1 checks for 9 and role2 only acts on 19.
     */
    var kind: Int = 0
    /**
     * Writes through the preferences editor with apply, which does not wait for the disk write,
     * then caches the value in second so a later loadValue returns it.
     */
    fun saveValue(value: String?) {
        val editor = (third as PrefsStore).prefs().edit()
        editor.putString(first as String?, value)
        editor.apply()
        second = value
    }

    /**
     * Removes every pending callback and message from the main-looper Handler (a null token
     * matches all), then unregisters the listener that the AdController constructor added.
     */
    fun release() {
        (second as Handler).removeCallbacksAndMessages(null)
        if (third as StateListener? != null) {
            val tracker = ForegroundTracker.instance()
            val listener = third as StateListener
            // Locks the tracker to add and remove listeners, the same lock the constructor uses.
            synchronized(tracker) {
                tracker.listeners.remove(listener)
            }
            // Clearing third makes a second release skip unregistering.
            third = null
            return
        }
    }

    /**
     * Intercepts a call on an ad target: names the event from prefix and method name, maps the
     * arguments with the target, notifies the core, runs a "before" CallEvent at once and
     * schedules an "after" one to run later.
     */
    fun onInvoke(target: Any?, method: Method, args: Array<Any?>?) {
        val core = second as AdQualityCore
        val prefix = first as String
        val event: CallEvent
        try {
            val name = prefix + StringFog.decrypt("", "") + method.name
            val adTarget = target as AdTarget
            // A call without arguments maps an empty list instead of failing on null.
            val list: List<Any?> = if (args != null) Arrays.asList(*args) else ArrayList()
            var mapped: ArrayList<*> = ArgsMapper.mapArgs(third as ArgsMapper, list, arrayOf<Any>(adTarget))
            val wrapped = ArrayList<Any?>()
            // With flag set, the mapped list is nested as one element, e.g. [a, b] becomes [[a,
            // b]].
            if (flag) {
                wrapped.add(mapped)
                mapped = wrapped
            }
            val session = core.session
            AdQualityCore.notify(session.core as AdQualityCore, name, true, false, mapped)
            val before = CallEvent(session, name, false, mapped)
            // Errors from the immediate run are ignored, so the later event is still scheduled.
            try {
                Tasks.runNow(before)
            } catch (e: Throwable) {
            }
            event = CallEvent(session, name, true, mapped)
        } catch (e: Throwable) {
            // Any failure while preparing reports the method name and prefix through the core's
            // reporter, then returns without scheduling anything.
            Reports.report(
                core.reporter(),
                Reports.join(
                    StringBuilder().append(StringFog.decrypt("", ""))
                        .append(method.name).append(StringFog.decrypt("", ""))
                        .append(prefix), "", ""
                ), e, false
            )
            return
        }
        try {
            Tasks.runLater(SafeRunnable(event))
        } catch (e: Throwable) {
        }
    }

    override fun attach(context: Context?, callback: ResultCallback?) {
        first = context
        second = callback
    }

    /**
     * Builds one item per track in group (group.a tracks) with that track's format-support value,
     * starting from four slots. The array grows only when s61.d returns a capacity above the
     * current length, and x61.u turns the first size slots into the result.
     */
    override fun a(index: Int, group: zg_2, formatSupport: IntArray): t71 {
        val params = second as com.google.android.gms.internal.ads.i
        val helper = com.google.android.gms.internal.ads.d_2(first as o, params)
        (third as IntArray)[index]
        yo1.t(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var size = 0
        while (trackIndex < group.a) {
            val item = com.google.android.gms.internal.ads.b_2(
                index, group, trackIndex, params, formatSupport[trackIndex], flag, helper
            )
            val length = items.size
            val newSize = size + 1
            val capacity = s61.d(length, newSize)
            if (capacity > length) {
                items = Arrays.copyOf(items, capacity)
            }
            items[size] = item
            trackIndex++
            size = newSize
        }
        return x61.u(size, items)
    }
    override fun deviceId(): String {
        // Hashes the identity from IdentityReader with the salt; an empty or null identity yields
        // an empty string.
        return saltedMd5(IdentityReader.read(first as Context?))
    }

    override fun isLimited(): Boolean {
        return false
    }

    fun abort() {
        // Ends the LRU editor's edit as unsuccessful, unlike complete, which passes its caller's
        // result.
        LruDiskCache.completeEdit(third as LruDiskCache, this, false)
    }

    override fun get(): Any {
        // Flag is true only while create runs, so a nested get from inside registry creation
        // throws instead of recursing.
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection(TraceNames.truncate("Glide registry"))
        flag = true
        try {
            return RegistryFactory.create(first as com.bumptech.glide.b_2, second as List<*>, third as AppModule)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    override fun h(map: r2_2) {
        (first as i2_2).h(map)
    }

    /**
     * Finishes this editor at most once: under the cache lock a second call throws. The edit is
     * passed to the cache only if this editor is still the entry's current editor, but the editor
     * is marked closed either way.
     */
    fun complete(success: Boolean) {
        val cache = third as DiskCache
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            if ((first as CacheEntry).currentEditor == this) {
                DiskCache.completeEdit(cache, this, success)
            }
            flag = true
        }
    }

    override fun start() {
        // Runs TaskRunnable on a new thread and returns at once.
        Thread(TaskRunnable(this, 24)).start()
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun shutdown() {
    }

    override fun accept(item: Any?) {
        (item as Visitor).visit(first as Element, second as Scope, third as LinkedHashSet<*>, flag)
    }

    /**
     * Requires that this is still the entry's current editor. For an entry not yet readable it
     * marks slot 0 as written; second is non-null only in that case (see the LruDiskCache
     * constructor). It creates the cache directory so the caller can open the returned file.
     */
    fun dirtyFile(): File {
        return synchronized(third as LruDiskCache) {
            val entry = first as LruEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (second as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            (third as LruDiskCache).directory.mkdirs()
            file
        }
    }

    /**
     * Returns null unless onAdded or onRemoved flagged a change since the last call. Otherwise it
     * compares each table's count with its last seen state, e.g. a count going 0 to 1 gives 1 and
     * a count going 1 to 0 gives 2. It stores the new states and returns a copy, so callers cannot
     * change the internal array.
     */
    fun pendingChanges(): IntArray? {
        synchronized(this) {
            if (flag) {
                val counts = first as LongArray
                var index = 0
                for (count in counts) {
                    val next = index + 1
                    // 1 = started observing, 2 = stopped observing, 0 = unchanged
                    var state = 1
                    val observed = count > 0L
                    val seen = second as BooleanArray
                    if (observed != seen[index]) {
                        val changes = third as IntArray
                        if (!observed) {
                            state = 2
                        }
                        changes[index] = state
                    } else {
                        (third as IntArray)[index] = 0
                    }
                    seen[index] = observed
                    index = next
                }
                // Clearing flag makes the next call return null until another transition is
                // recorded.
                flag = false
                return (third as IntArray).clone()
            }
        }
        return null
    }
    @Synchronized
    fun initialize() {
        if (flag) {
            return
        }
        second = readAutoInitSetting()
        if (second == null) {
            val handler = EventHandler(13)
            val bus = first as EventBus
            bus.subscribe(bus.defaultExecutor, handler)
        }
        flag = true
    }

    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        // An explicit setting from preferences or the manifest wins; otherwise the app's default
        // decides.
        initialize()
        val enabled = second as Boolean?
        return enabled ?: (third as FirebaseMessaging).a.isAutoInitDefault()
    }
    /**
     * Increments each table's observer count and reports true (and flags pending changes) only
     * when some table goes from 0 to 1. E.g. counts [0, 2] with onAdded(0, 1) become [1, 3] and
     * return true. A repeated id is counted twice.
     */
    fun onAdded(vararg tableIds: Int): Boolean {
        var changed = false
        synchronized(this) {
            changed = false
            for (tableId in tableIds) {
                val counts = first as LongArray
                val before = counts[tableId]
                counts[tableId] = before + 1
                if (before == 0L) {
                    changed = true
                    flag = true
                }
            }
        }
        return changed
    }

    /**
     * Mirror of onAdded: decrements each count and reports a change only for tables whose count
     * drops from 1 to 0.
     */
    fun onRemoved(vararg tableIds: Int): Boolean {
        var changed = false
        synchronized(this) {
            changed = false
            for (tableId in tableIds) {
                val counts = first as LongArray
                val before = counts[tableId]
                counts[tableId] = before - 1
                if (before == 1L) {
                    changed = true
                    flag = true
                }
            }
        }
        return changed
    }

    /**
     * Looks first at the "auto_init" preference, then at the manifest meta-data flag read with
     * flag 128 (GET_META_DATA), and returns null when neither is set or the package lookup fails.
     */
    fun readAutoInitSetting(): Boolean? {
        val app = (third as FirebaseMessaging).a
        app.checkActive()
        val context = app.context
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it posts a_2 with 0 to turn on or 1 to
     * turn off and records the new state at once, before the posted runnable runs.
     */
    fun setActive(active: Boolean) {
        val handler = third as HandlerWrapper
        if (active == flag) {
            return
        }
        if (active) {
            handler.post(io.bidmachine.media3.exoplayer.a_2(this, 0))
            flag = true
            return
        }
        handler.post(io.bidmachine.media3.exoplayer.a_2(this, 1))
        flag = false
    }

    fun loadValue(): String? {
        // Reads preferences only on the first call, with null as the default. Later calls return
        // the cached second, which only saveValue updates.
        if (!flag) {
            flag = true
            val store = third as PrefsStore
            val key = first as String?
            second = store.prefs().getString(key, null)
        }
        return second as String?
    }

    /**
     * After forwarding, if e was ever asked for a track type other than 3 or 5, it sets i on every
     * wrapper created for type 3.
     */
    override fun zzv() {
        (first as i2_2).zzv()
        if (flag) {
            var index = 0
            while (true) {
                val outputs = third as SparseArray<*>
                if (index >= outputs.size()) {
                    return
                }
                (outputs.valueAt(index) as d7_2).i = true
                index++
            }
        }
    }

    constructor(output: i2_2, factory: a7_2) {
        first = output
        second = factory
        // Holds the type-3 wrappers that e creates, keyed by track id.
        third = SparseArray<Any>()
    }
    /**
     * Type-3 tracks get one d7_2 wrapper per id, cached so that repeated calls return the same
     * one; other types go straight to the wrapped output. E.g. e(1, 3) twice yields one wrapper,
     * and e(2, 2) sets flag.
     */
    override fun e(id: Int, type: Int): y2_2 {
        val output = first as i2_2
        if (type != 3 && type != 5) {
            flag = true
        }
        if (type != 3) {
            return output.e(id, type)
        }
        val outputs = third as SparseArray<d7_2>
        val existing = outputs.get(id)
        if (existing != null) {
            return existing
        }
        val created = d7_2(output.e(id, 3), second as a7_2)
        outputs.put(id, created)
        return created
    }

    /**
     * Under the cache lock it rejects a closed editor, marks slot index as written in the two-slot
     * array (so index is 0 or 1), and creates an empty file at the dirty path if needed, closing
     * it at once.
     */
    fun dirtyPath(index: Int): FilePath {
        val cache = third as DiskCache
        return synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            (second as BooleanArray)[index] = true
            val path = (first as CacheEntry).dirtyFiles[index]
            val fileSystem = cache.fileSystem
            if (!fileSystem.exists(path)) {
                Closer.closeQuietly(fileSystem.create(path))
            }
            path
        }
    }

    constructor(store: PrefsStore, key: String) {
        third = store
        // The store is assigned before the check, but an empty key throws before it is stored.
        Preconditions.checkNotEmpty(key)
        first = key
    }

    /**
     * Registers a listener with the foreground tracker on creation; release must be called to
     * remove it and clear the Handler's queue.
     */
    constructor(controller: AdController) {
        flag = false
        first = controller
        second = Handler(Looper.getMainLooper())
        third = StateListener(this, 2)
        val tracker = ForegroundTracker.instance()
        val listener = third as StateListener
        synchronized(tracker) {
            tracker.listeners.add(listener)
        }
    }

    override fun label(): String? {
        return third as String?
    }
    /**
     * Both setups allocate two 16-float arrays (4x4 matrices); kind 9 pairs them with a
     * TimedValueQueue, any other kind with kq0(1).
     */
    fun role1() {
        when (kind) {
            9 -> {
                first = FloatArray(16)
                second = FloatArray(16)
                third = TimedValueQueue<Any>()
                return
            }
            else -> {
                first = FloatArray(16)
                second = FloatArray(16)
                third = kq0(1)
                return
            }
        }
    }

    constructor(store: MetadataStore, internalKeys: Boolean) {
        third = store
        second = AtomicReference<Any?>(null)
        flag = internalKeys
        // Internal keys get a map bound of 8192, others 1024, wrapped in a reference whose mark
        // starts false.
        val map = BoundedMap(if (internalKeys) 8192 else 1024)
        first = AtomicMarkableReference(map, false)
    }

    constructor(cache: DiskCache, entry: CacheEntry) {
        third = cache
        first = entry
        // Two written flags, one per dirty file slot, read and set by dirtyPath.
        second = BooleanArray(2)
    }

    constructor(cache: LruDiskCache, entry: LruEntry) {
        third = cache
        first = entry
        // Readable entries need no written flags, so second stays null and dirtyFile never touches
        // it.
        second = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    companion object {
        @JvmStatic
        fun saltedMd5(value: String?): String {
            try {
                if (!TextUtils.isEmpty(value)) {
                    return md5Hex(StringBuilder("SALT_PLACEHOLDER").append(value).append("").toString())
                }
            } catch (e: Exception) {
            }
            return ""
        }

        @JvmStatic
        fun md5Hex(value: String?): String {
            // Masks each byte with 0xff to drop the sign and pads to two hex digits, e.g. -1 gives
            // "ff" and 10 gives "0a". A 16-byte digest gives 32 lowercase characters.
            if (!TextUtils.isEmpty(value)) {
                try {
                    val digest = MessageDigest.getInstance("MD5").digest(value!!.toByteArray())
                    var result = ""
                    for (byte in digest) {
                        var hex = Integer.toHexString(byte.toInt() and 0xff)
                        if (hex.length == 1) {
                            hex = StringBuilder().append("0").append(hex).toString()
                        }
                        result = result + hex
                    }
                    return result
                } catch (e: Exception) {
                    return ""
                }
            }
            return ""
        }

        // Keeps only the rotation around the Y axis of the given matrix.
        @JvmStatic
        fun yawRotationGl(out: FloatArray, source: FloatArray) {
            // Uses matrix elements 8 and 10, scaled by their combined length, as sine and cosine.
            // E.g. 3 and 4 give length 5, so out[0] = out[10] = 0.8, out[2] = 0.6, out[8] = -0.6.
            GlUtil.setToIdentity(out)
            val m10 = source[10]
            val m8 = source[8]
            val length = Math.sqrt((m8 * m8 + m10 * m10).toDouble()).toFloat()
            val cos = source[10] / length
            out[0] = cos
            val sin = source[8]
            out[2] = sin / length
            out[8] = -sin / length
            out[10] = cos
        }

        // Keeps only the rotation around the Y axis of the given matrix.
        @JvmStatic
        fun yawRotation(out: FloatArray, source: FloatArray) {
            // Same computation as yawRotationGl, but resets out with android.opengl.Matrix.
            Matrix.setIdentityM(out, 0)
            val m10 = source[10]
            val m8 = source[8]
            val length = Math.sqrt((m8 * m8 + m10 * m10).toDouble()).toFloat()
            val cos = source[10] / length
            out[0] = cos
            val sin = source[8]
            out[2] = sin / length
            out[8] = -sin / length
            out[10] = cos
        }
    }
    fun libraryFile(context: Context, library: String): File {
        // Puts the platform file name in the app's private "lib" directory, which getDir creates
        // if needed.
        val fileName = SystemLoader.mapName(library)
        return File(context.getDir("lib", 0), fileName)
    }

    /**
     * Returns at once for names already in the loaded set. It tries the system loader first; on
     * UnsatisfiedLinkError it extracts the library from the APK, loads its ELF dependencies if
     * flag is set, then loads it by absolute path. It needs role2 to have filled first.
     */
    fun loadLibrary(context: Context?, library: String?) {
        if (context == null) {
            throw IllegalArgumentException("Given context is null")
        }
        if (library == null || library.length == 0) {
            throw IllegalArgumentException("Given library is either null or empty")
        }
        log("Beginning load of %s...", library)
        val loaded = first as HashSet<String>
        if (loaded.contains(library)) {
            log("%s already loaded previously!", library)
            return
        }
        try {
            System.loadLibrary(library)
            loaded.add(library)
            log("%s (%s) was loaded normally!", library, null)
            return
        } catch (e: UnsatisfiedLinkError) {
            log("Loading the library normally failed: %s", Log.getStackTraceString(e))
            log("%s (%s) was not loaded normally, re-linking...", library, null)
            val file = libraryFile(context, library)
            // A file already in the lib directory is reused without extracting it again.
            if (!file.exists()) {
                // Remove stale copies of this library before extracting it from the APK.
                val dir = context.getDir("lib", 0)
                val target = libraryFile(context, library)
                val fileName = SystemLoader.mapName(library)
                // Deletes the other files that PrefixFilter accepts for this name, keeping the
                // target path.
                val stale = dir.listFiles(PrefixFilter(fileName))
                if (stale != null) {
                    for (staleFile in stale) {
                        if (staleFile.absolutePath != target.absolutePath) {
                            staleFile.delete()
                        }
                    }
                }
                // If SUPPORTED_ABIS is empty, it falls back to CPU_ABI, plus CPU_ABI2 when that is
                // non-empty.
                var abis: Array<String> = Build.SUPPORTED_ABIS
                if (abis.size <= 0) {
                    val secondaryAbi = Build.CPU_ABI2
                    abis = if (secondaryAbi != null && secondaryAbi.length != 0) {
                        arrayOf(Build.CPU_ABI, secondaryAbi)
                    } else {
                        arrayOf(Build.CPU_ABI)
                    }
                }
                val mappedName = SystemLoader.mapName(library)
                var holder: EntryHolder? = null
                try {
                    holder = ApkInstaller.findEntry(context, abis, mappedName)
                    // With no matching entry it throws, listing the ABIs searched and what the APK
                    // holds. If that listing fails, its error text is shown instead.
                    if (holder == null) {
                        val available: Array<String> = try {
                            ApkInstaller.listAvailable(context, mappedName)
                        } catch (e2: Exception) {
                            arrayOf(e2.toString())
                        }
                        throw MissingLibraryException(
                            "Could not find '" + mappedName + "'. Looked for: " + Arrays.toString(abis) +
                                ", but only found: " + Arrays.toString(available) + "."
                        )
                    }
                    val zip = holder.zip as ZipFile
                    var attempt = 0
                    // Up to five extraction attempts; a copy counts only when its size matches.
                    while (attempt < 5) {
                        attempt++
                        log("Found %s! Extracting...", mappedName)
                        try {
                            // A file that cannot be created uses up one of the five attempts.
                            if (!file.exists() && !file.createNewFile()) {
                                continue
                            }
                        } catch (e2: IOException) {
                            continue
                        }
                        var input: InputStream? = null
                        var output: FileOutputStream? = null
                        var complete = false
                        try {
                            val source = zip.getInputStream(holder.entry as ZipEntry)
                            input = source
                            val sink = FileOutputStream(file)
                            output = sink
                            val buffer = ByteArray(4096)
                            var written = 0L
                            while (true) {
                                val read = source.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                sink.write(buffer, 0, read)
                                written += read.toLong()
                            }
                            sink.flush()
                            // Syncing to storage before comparing sizes means a short copy
                            // (written bytes differing from the file length) triggers another
                            // attempt.
                            sink.fd.sync()
                            complete = written == file.length()
                        } catch (e2: IOException) {
                        } finally {
                            ApkInstaller.closeQuietly(input)
                            ApkInstaller.closeQuietly(output)
                        }
                        if (complete) {
                            // Readable and executable by all, writable by the owner only.
                            file.setReadable(true, false)
                            file.setExecutable(true, false)
                            file.setWritable(true)
                            break
                        }
                    }
                    try {
                        zip.close()
                    } catch (e2: IOException) {
                    }
                } catch (e2: Throwable) {
                    // Any failure closes the zip before rethrowing, so the archive is not left
                    // open.
                    if (holder != null) {
                        try {
                            (holder.zip as ZipFile).close()
                        } catch (e3: IOException) {
                        }
                    }
                    throw e2
                }
            }
            if (flag) {
                // Load the libraries this one depends on first.
                try {
                    val needed = ElfFile(file).use { it.neededLibraries() }
                    for (dependency in needed) {
                        // Removes three characters from each end of every needed name, e.g.
                        // "libfoo.so" becomes "foo". The loaded set stops repeats, and an ELF read
                        // error skips dependency loading.
                        loadLibrary(context, dependency.substring(3, dependency.length - 3))
                    }
                } catch (e2: IOException) {
                }
            }
            val absolutePath = file.absolutePath
            System.load(absolutePath)
            // Marked loaded only after System.load succeeds, so a failed load can be retried.
            loaded.add(library)
            log("%s (%s) was re-linked!", library, null)
            return
        }
    }

    fun role2() {
        when (kind) {
            19 -> {
                // Only kind 19 sets up the loader fields; other kinds leave the instance
                // unchanged.
                val loader = SystemLoader(21)
                val installer = ApkInstaller(21)
                first = HashSet<String>()
                second = loader
                third = installer
                return
            }

        }
    }
        // Formats the message and discards it.
        fun log(format: String, vararg args: Any?) {
            // The arguments still pass through String.format with Locale.US, so a format that does
            // not fit its arguments still throws.
            String.format(Locale.US, format, *args)
        }
}
