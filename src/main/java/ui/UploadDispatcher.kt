/*
 * Dispatches on three untyped fields whose meaning is fixed by the constructor used, and each
 * interface method casts them back to the types that constructor stored. Upload completion deletes
 * a batch on success and then either uploads the next queued batch for the same app or schedules
 * one, while a failure bumps the batch's retry count. The image methods share one buffered stream
 * wrapper, and the reading methods rewind it first so they can run in any order. Plugin lookup
 * fills a map lazily from the registry, and a serial runner feeds queued tasks to a one-thread
 * executor. Calling a method on an instance built by a different constructor fails with a
 * ClassCastException.
 */
package ui

import vip.subscription.cancel.AdLoader
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.h
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import component.Component
import factory.MultiFactory
import functional.BiConsumer
import functional.Function
import headers.HeaderParser
import headerutil.HeaderParsers
import imaging.BitmapDecoding
import imaging.BufferedStream
import imaging.ImageReader
import inject.Factory
import inject.InstanceProvider
import logging.Logger2
import monitor.PluginFactory
import app.monitor5.VersionHelper
import plugin.Plugin
import pluginconfig.PluginInfo
import pluginconfig.PluginRegistry
import provider.Provider
import relay.Handler
import relay.Target
import settings.Settings
import source.DataSource
import stream.SourceStream
import tasks.SerialTask
import util.Preconditions
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Holder of three values whose meaning depends on the constructor used: an upload result
 * callback, a grouping accumulator, an image reader over a rewindable stream, a plugin
 * registry, a serial task runner or a factory.
 */
@Suppress("UNCHECKED_CAST")
class UploadDispatcher : UploadCallback, ImageReader, Factory, BiConsumer {
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    var current: Any? = null

    /**
     * accept uses these fields with current as the key function, primary as the collection factory
     * and secondary as the value function, while get reads them as three providers.
     */
    constructor(primary: Any?, secondary: Any?, current: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.current = current
    }

    /**
     * Kind 5 builds a one-thread executor with an unbounded queue plus a task deque. Any other
     * value builds the plugin map and list and leaves current null, so getPlugin creates its
     * factory on first need.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                secondary = ArrayDeque<SerialTask>()
                current = null
                val queue = LinkedBlockingQueue<Runnable>()
                primary = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }
            else -> {
                primary = ConcurrentHashMap<String, Plugin>()
                secondary = ArrayList<Plugin>()
            }
        }
    }

    constructor(service: Uploader?, appId: String?, batch: QueuedBatch?) {
        primary = appId
        secondary = batch
        current = service
    }

    /**
     * The stored order is the reverse of the parameters: name goes to primary and target to
     * current.
     */
    constructor(target: Target?, handler: Handler?, name: String?) {
        current = target
        secondary = handler
        primary = name
    }

    /**
     * arrayPool is kept in secondary and is also handed to the stream wrapper, so parsers and the
     * wrapper share one pool.
     */
    constructor(stream: SourceStream?, parsers: ArrayList<*>?, arrayPool: ArrayPool?) {
        Preconditions.checkNotNull(arrayPool, "Argument must not be null")
        secondary = arrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        current = parsers
        primary = h(stream, arrayPool)
    }

    override fun onUploadComplete(url: String?, status: Int, error: Throwable?, response: ByteArray?, headers: Map<*, *>?) {
        val rowId = (secondary as QueuedBatch).rowId
        val service = current as Uploader
        val appId = primary as String
        service.worker().checkOnWorkerThread()
        service.checkStarted()
        try {
            // A null body becomes empty, so the failure log below gets an empty snippet rather
            // than throwing.
            val body = response ?: ByteArray(0)
            // Only 200 or 204 with no error counts as success, so a 201, or a 200 that still
            // carries an error, takes the retry path.
            if ((status == 200 || status == 204) && error == null) {
                val store = service.store
                Uploader.ensureInitialized(store)
                store.deleteBatch(rowId)
                service.logger().verbose.logValues(appId, status, "Successfully uploaded batch from upload queue. appId, status")
                val network = service.network
                Uploader.ensureInitialized(network)
                // If the network is connected and more batches are queued for this appId, the next
                // upload starts at once and scheduling is skipped. Otherwise a later upload is
                // scheduled.
                if (network.isConnected()) {
                    val pendingStore = service.store
                    Uploader.ensureInitialized(pendingStore)
                    if (pendingStore.hasQueuedBatches(appId)) {
                        service.uploadFor(appId)
                        return
                    }
                }
                service.scheduleUpload()
                return
            }
            val text = String(body, StandardCharsets.UTF_8)
            // A 100-character body logs only its first 32 characters, and a 10-character body logs
            // all of them. When an error exists, it is logged instead of the snippet.
            val snippet = text.substring(0, Math.min(32, text.length))
            service.logger().warning.logMessage("Network upload failed. Will retry later. appId, status, error", appId, status, error ?: snippet)
            val store = service.store
            Uploader.ensureInitialized(store)
            // On failure the batch stays stored and only its retry count grows, so the next
            // scheduled upload sends it again.
            store.incrementRetry(rowId)
            service.scheduleUpload()
        } finally {
            // This runs on every exit path, including the early returns above, so the uploading
            // flag is always cleared and queued work resumes.
            service.uploading = false
            service.processQueuedTasks()
        }
    }

    /**
     * Groups each item into map[key]. For example, with key = first letter, items "ab", "ac" and
     * "b" give a to ["ab","ac"] and b to ["b"]. The collection for a key is created only the first
     * time that key appears.
     */
    override fun accept(target: Any?, item: Any?) {
        val map = target as MutableMap<Any?, Any?>
        val key = (current as Function).apply(item)
        var collection = map[key] as MutableCollection<Any?>?
        if (collection == null) {
            collection = (primary as Function).apply(key) as MutableCollection<Any?>
            map[key] = collection
        }
        collection.add((secondary as Function).apply(item))
    }

    @Throws(IOException::class)
    override fun anyParserMatches(): Boolean {
        val parsers = current as List<*>
        val stream = (primary as h).c as BufferedStream
        // Rewinding first means parsing starts at the earlier mark, whatever a previous call
        // consumed.
        stream.reset()
        val arrayPool = secondary as ArrayPool
        // Allow rewinding over the first 5 MB while each parser inspects the header.
        stream.mark(5242880)
        val size = parsers.size
        // Parsers are tried in list order and the first match wins. The reset in finally puts
        // every parser back at the same start, even if matches throws. An empty list returns
        // false.
        for (i in 0 until size) {
            val parser = parsers[i] as HeaderParser
            val matched = try {
                parser.matches(stream, arrayPool)
            } finally {
                stream.reset()
            }
            if (matched) {
                return true
            }
        }
        return false
    }

    override fun fixMarkLimit() {
        val stream = (primary as h).c as BufferedStream
        synchronized(stream) {
            // Setting the mark limit to the current buffer size under the stream's lock lets a
            // later reset reach the mark over everything already buffered.
            stream.markLimit = stream.buffer.size
        }
    }

    /**
     * Runs the next queued task on the single-threaded executor, if any.
     */
    fun executeNext() {
        // poll returns null on an empty deque, so current is cleared and nothing runs. Otherwise
        // current records the task now running.
        val task = (secondary as ArrayDeque<SerialTask>).poll()
        current = task
        task?.executeOnExecutor(primary as ThreadPoolExecutor)
    }

    /**
     * Get a plugin by package name
     *
     * @param pluginPackage Plugin's package name.
     * @param register Whether to register a new plugin.
     * @return Return the plugin if get successfully. Return null if null package name passed or
     * there is no such plugin.
     */
    fun getPlugin(pluginPackage: String?, register: Boolean): Plugin? {
        val map = primary as ConcurrentHashMap<String, Plugin>
        // Null or empty names return null before the map is touched.
        if (TextUtils.isEmpty(pluginPackage)) {
            return null
        }
        // Below SDK level 16 the method always returns null, even when registering.
        if (VersionHelper.instance.sdkInt() >= 16) {
            if (register) {
                // Registration takes the first registry entry with this exact name and creates a
                // plugin only if none is mapped yet. A null result from create leaves the map
                // unchanged.
                val pluginInfo = (PluginRegistry.entries as Iterable<*>).firstOrNull { (it as PluginInfo).name == pluginPackage } as PluginInfo?
                if (pluginInfo != null) {
                    val packageName = pluginInfo.name
                    if (!map.containsKey(packageName)) {
                        if (current as PluginFactory? == null) {
                            current = MultiFactory(20)
                        }
                        val pluginFactory = current as PluginFactory?
                        var create: Plugin? = null
                        if (pluginFactory != null) {
                            create = pluginFactory.create(pluginInfo)
                        }
                        if (create != null) {
                            map[packageName] = create
                            create.info = pluginInfo
                            Logger2.instance.i("VelleVel_plugins", "register module $packageName success.")
                        }
                    }
                }
            }
            // The non-null assertion holds because isEmpty has already rejected null.
            val plugin = map[pluginPackage!!]
            if (register && plugin == null) {
                Logger2.instance.i("VelleVel_plugins", "$pluginPackage is null.")
            }
            return plugin
        }
        return null
    }

    fun isPluginRegistered(str: String?): Boolean {
        val plugin = getPlugin(str, false)
        // Passing false means this check never creates a plugin. It is true only when the plugin
        // is both mapped and present in the secondary list.
        return plugin != null && (this.secondary as ArrayList<*>).contains(plugin)
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers = current as List<*>
        val stream = (primary as h).c as BufferedStream
        stream.reset()
        // The stream is rewound first, so the orientation is read from the marked start.
        return HeaderParsers.getOrientation(parsers, stream, secondary as ArrayPool)
    }

    override fun get(): Any {
        val dataSource = (this.primary as Provider).get() as DataSource
        val settings = (this.secondary as Provider).get() as Settings
        val adLoader = (this.current as InstanceProvider).get() as AdLoader
        // Each call asks all three providers again and builds a new Component.
        return Component(dataSource, settings, adLoader)
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val stream = (primary as h).c as BufferedStream
        stream.reset()
        // Decoding starts from the rewound mark, and this reader is passed so the decoder can
        // reach the other reader methods.
        return BitmapDecoding.decodeStream(stream, options, this)
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = current as List<*>
        val stream = (primary as h).c as BufferedStream
        stream.reset()
        // Like getImageOrientation, this rewinds and then lets the parser list resolve the type
        // over the shared stream.
        return HeaderParsers.getType(parsers, stream, secondary as ArrayPool)
    }
}
