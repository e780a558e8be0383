// Roles of TaskAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.sync

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.compose.foundation.lazy.layout.x0
import androidx.compose.foundation.lazy.layout.y0
import androidx.compose.runtime.t2_2
import androidx.media3.common.ParserException
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.bl0
import com.google.android.gms.internal.ads.bt_2
import com.google.android.gms.internal.ads.cz_2
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.ads.dt_2
import com.google.android.gms.internal.ads.dz_2
import com.google.android.gms.internal.ads.f60
import com.google.android.gms.internal.ads.hg_2
import com.google.android.gms.internal.ads.jh0
import com.google.android.gms.internal.ads.kc0
import com.google.android.gms.internal.ads.kl0
import com.google.android.gms.internal.ads.lq0
import com.google.android.gms.internal.ads.mk0
import com.google.android.gms.internal.ads.mr0
import com.google.android.gms.internal.ads.mu1
import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.oi0_2
import com.google.android.gms.internal.ads.rb1
import com.google.android.gms.internal.ads.rs_2
import com.google.android.gms.internal.ads.tt1
import com.google.android.gms.internal.ads.u1_2
import com.google.android.gms.internal.ads.wf1
import com.google.android.gms.internal.ads.xc0
import com.google.android.gms.internal.ads.xf1
import com.google.android.gms.internal.ads.xm
import com.google.android.gms.internal.ads.yf1
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbu

import animation.AnimationState
import animation.AnimationStates
import animation.AnimationVector
import api.callback.ResponseTask
import captcha.RecaptchaConfigCache
import clients.RecaptchaClientProvider
import kotlinx.coroutines.CancellableContinuation
import hf0.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import hf0.Job
import coroutines.JobSupport
import ads.bridge.KeysetHandle
import app.core.TaggedWrapper
import functions.Combiner
import functions.Mapper
import http.ResponseCallback
import inject.Factory
import legacy.LegacySubtitles
import limits.FrequencyCap
import logging.Logger2
import measurement.CreativeType
import measurement.ImpressionOwner
import media.Checks
import media.ColorParser
import media.Consumer
import media.ParsableBytes
import output.SubtitleOutput
import platform.AppInstance
import pooling.PooledFactory
import pools.Pool
import provider.Provider
import app.monitor5.RecordDatabase
import snapshot.Snapshots
import sources.Source
import sources.Sources
import store.RecordStore
import store.StoreConfig
import store.StoreSchema
import strings.TextCase
import subtitle.OutputOptions
import subtitle.Subtitle
import subtitle.SubtitleParser
import text.AnnotatedText
import text.TextRange
import text.TextRanges
import textbuffer.GapBuffer
import textinput.EditCommand
import textinput.TextFieldValue
import threading.MainThread
import unit.Density
import webvtt.CssParser
import webvtt.CssStyle
import webvtt.Cue
import webvtt.CueParser
import webvtt.HeaderValidator
import work.DaoEntityAdapter
import work.WorkDao

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CountDownLatch

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

/**
 * Gathers many unrelated roles into one class, where an integer type code picks the role and two
 * untyped slots, primary and secondary, hold its state. The constructors delegate as this(type,
 * primary, secondary), and the type-code constructor fills the slots with fresh objects for codes
 * 4, 5, 14, 22 and 24, or with a float animation state for any other code. Each override then
 * casts the slots to the types its role expects, so a role method works only on an instance built
 * by the matching constructor. Any other pairing fails with ClassCastException. The roles are a
 * store factory, a cross-process file lock, a WebVTT parser, ad-mediation callbacks, a reCAPTCHA
 * continuation, an edit-command applier and a scroll animation. applyEditCommands,
 * adjustScrollOffset and updateState replace slot values, so each call sees what the previous call
 * left behind.
 */
class TaskAdapterRoles {
    /**
     * Builds a new RecordStore on every call from a fresh database supplier and frequency cap. The
     * schema is resolved from the secondary provider at call time. The primary provider is passed
     * on unresolved, so the store reads it later.
     */
    override fun get(): Any {
        val databaseSupplier = RecordDatabase()
        val frequencyCap = FrequencyCap()
        val schema = (secondary as Provider<*>).get()
        val nameProvider = primary as Provider<*>
        return RecordStore(
            databaseSupplier,
            frequencyCap,
            StoreConfig.DEFAULT,
            schema as StoreSchema,
            nameProvider
        )
    }

    companion object {
        /**
         * Log tag shared by acquireCrossProcessLock and releaseLock, so both sides of the lock's
         * lifetime log under one name.
         */
        private const val TAG_CROSS_PROCESS = "CrossProcessLock"

        /**
         * Blocks until this process holds an exclusive lock on a file in the app's files
         * directory, so only one process at a time gets past this point. The returned adapter
         * carries the channel and lock for releaseLock. I/O failures, Errors and overlapping-lock
         * failures are logged and turned into null. Any other exception propagates.
         */
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): TaskAdapter? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // The file name is fixed, so every process of the app contends for the same file.
                // Opening in "rw" mode creates the file if it does not exist.
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                // lock() waits for other processes. If this JVM already holds an overlapping lock
                // on the file, it throws OverlappingFileLockException instead, which the catch
                // below turns into null.
                lock = channel.lock()
                return TaskAdapter(channel, lock, false, 29)
            } catch (e: Throwable) {
                // 只忽略 I/O 错误、Error 和重叠锁，其余异常继续抛出
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                // Cleanup runs in reverse order of acquisition. Each step swallows its own
                // IOException, so a failed release still lets the channel close and the method
                // still reaches its null return.
                Log.e(TAG_CROSS_PROCESS, "encountered error while creating and acquiring the lock, ignoring", e)
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                // Null means no lock and no open channel remain, so the caller has nothing to
                // release.
                return null
            }
        }

        /**
         * Only the single pair DEFINED_BY_JAVASCRIPT with a NATIVE owner fails.
         * DEFINED_BY_JAVASCRIPT with any other owner passes, and so does any other type with a
         * NATIVE owner.
         */
        @JvmStatic
        fun createImpression(type: CreativeType, owner: ImpressionOwner): TaskAdapter {
            // DEFINED_BY_JAVASCRIPT is rejected for a native owner here, with
            // IllegalArgumentException.
            require(type != CreativeType.DEFINED_BY_JAVASCRIPT || owner != ImpressionOwner.NATIVE) {
                "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript"
            }
            // The result is built with type code 2 around the checked type and owner.
            return TaskAdapter(2, type, owner)
        }

        /**
         * Returns a new tt1 whose map keeps only those entries of keys.a whose key appears in
         * proposedKeys, and leaves the input unchanged. Example: entries {x, y, z} with proposed
         * [y, z, w] give {y, z}. The extra w adds nothing, because only existing keys are kept.
         * Duplicates in proposedKeys collapse in the set.
         */
        @JvmStatic
        fun retainKeys(keys: tt1, proposedKeys: List<*>): tt1 {
            val result = HashMap(keys.a)
            val proposed = HashSet(proposedKeys)
            // The loop iterates the original map's keys while removing from the copy, so it never
            // changes the map it is iterating.
            for (key in keys.a.keys) {
                if (!proposed.contains(key)) {
                    result.remove(key)
                }
            }
            return tt1(result)
        }
    }

    /**
     * Runs with type code 12 when the pending operation fails. The whole sequence holds the
     * monitor of the primary f60, so it cannot interleave with insertAndDrain on the same object.
     * The settings go to the buffer's c first. Then results of a() are handed to i().
     */
    private fun flushAfterError(t: Throwable) {
        val outer = primary as f60
        synchronized(outer) {
            val buffer = outer.k as bl0
            val trackerSettings = secondary as mr0
            buffer.c(trackerSettings)
            var nextBatch = (outer.k as bl0).a()
            // When the v0 flag is set, the loop keeps calling a() until it returns null. Otherwise
            // at most one non-null result is handed on.
            if (trackerSettings.v0) {
                while (nextBatch != null) {
                    outer.i(nextBatch)
                    nextBatch = (outer.k as bl0).a()
                }
            } else if (nextBatch != null) {
                outer.i(nextBatch)
            }
        }
    }

    /**
     * Runs with type code 12 on success. Under the same monitor as flushAfterError, it gives the
     * payload list and settings to the buffer's b, then hands at most one non-null result of a()
     * to i().
     */
    private fun insertAndDrain(data: Any?) {
        val outer = primary as f60
        val payloadList = data as kl0
        synchronized(outer) {
            (outer.k as bl0).b(payloadList, secondary as mr0)
            val nextBatch = (outer.k as bl0).a()
            if (nextBatch != null) {
                outer.i(nextBatch)
            }
        }
    }
    /**
     * Both slots start as null here.
     */
    constructor(type: Int, flag: Boolean) : this(type, null, null)

    /**
     * Type 10 puts the container in primary and the owner in secondary. The methods a, zza, zzc
     * and zzd read them in that arrangement.
     */
    constructor(owner: xc0, container: ViewGroup) : this(
        10,
        container,
        owner as hg_2
    )
    /**
     * Type 8 puts cz_2 in primary and dz_2 in secondary. zzb forwards success to dz_2, and
     * zza(Throwable) notifies cz_2.
     */
    constructor(
        owner: androidx.appcompat.app.d0,
        dz_2: dz_2,
        cz_2: cz_2
    ) : this(8, cz_2, dz_2)

    /**
     * Type 17 starts with tt1.b as the current state and an empty map of key lists, which
     * updateState checks before each replacement.
     */
    constructor(owner: mu1) : this(
        17,
        tt1.b,
        HashMap<Any?, Any?>()
    )

    /**
     * Type 3 puts a DaoEntityAdapter over the database in primary and the database itself in
     * secondary.
     */
    constructor(db: WorkDatabase_Impl) : this(
        3,
        DaoEntityAdapter(db, 3),
        db
    )

    /**
     * Type 25 is used by then(): the cache goes in primary and the tenant in secondary.
     * requireNonNull makes a null cache fail here with NullPointerException rather than later
     * inside then().
     */
    constructor(handler: RecaptchaConfigCache?, tenant: String?) : this(
        25,
        Objects.requireNonNull(handler),
        tenant
    )

    /**
     * Every code other than 4, 5, 14, 22 and 24 falls to the else branch, including codes that
     * other constructors pass through this path's delegate.
     */
    constructor(type: Int) : this(type, null, null) {
        when (type) {
            4 -> {
                secondary = Rect()
                primary = Rect()
            }
            // Bytes written through the DataOutputStream in primary accumulate in the byte stream
            // in secondary. The 512-byte capacity is only a starting size and grows as needed.
            5 -> {
                val stream = ByteArrayOutputStream(512)
                secondary = stream
                primary = DataOutputStream(stream)
            }
            14 -> {
                val settings = mk0(0.toByte(), 10)
                secondary = settings
                primary = oi0_2(settings, 13)
            }
            // parseWebVtt expects exactly these two: the line buffer in secondary and the CSS
            // parser, whose own buffer and builder serve STYLE blocks, in primary.
            22 -> {
                secondary = ParsableBytes()
                primary = CssParser()
            }
            24 -> {
                val pool = Pool(18)
                secondary = pool
                primary = PooledFactory(pool, 12)
            }
            else -> {
                val converter = AnimationStates.floatConverter
                val initialValue = 0.0f
                primary = AnimationState(
                    converter,
                    initialValue,
                    converter.convertToVector.invoke(initialValue) as AnimationVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
        }
    }
    /**
     * Type 23 puts the capacity array in primary and the wrapped source in secondary.
     */
    constructor(owner: Source, extraBufferCapacity: IntArray) : this(
        23,
        extraBufferCapacity,
        Sources.wrap(owner)
    )
    /**
     * Forwards the event to the secondary's touch listener with a null view.
     */
    override fun a(event: MotionEvent?) {
        (secondary as hg_2 as View.OnTouchListener).onTouch(null, event)
    }

    /**
     * Binds primary as the first argument of the secondary combiner, so only the second argument
     * varies between calls.
     */
    override fun apply(input: Any?): Any? {
        return (secondary as Combiner).apply(primary, input)
    }

    /**
     * Passes input.a and the result of zzb() on the primary yf1 to the secondary wf1's a.
     */
    override fun b(input: rb1): Any? {
        val wrapper = secondary as wf1
        val params = primary as yf1
        return wrapper.a(input.a, params.zzb())
    }

    /**
     * Copies size bytes starting at offset, so the converter sees an array that starts at index 0.
     * Following Arrays.copyOfRange, an offset past the end throws, and a range running past the
     * end is padded with zeros. Null data is passed on as null.
     */
    override fun decodeSubtitle(
        offset: Int,
        data: ByteArray?,
        size: Int
    ): Subtitle? {
        return LegacySubtitles.convert(this, data?.let { Arrays.copyOfRange(it, offset, offset + size) }, size)
    }
    /**
     * Validates the header, skips the header block, then reads the body block by block. Each block
     * is classified by its first line. STYLE blocks add CSS rules that later cues are parsed
     * against, and NOTE blocks are skipped. All cues are emitted together when input runs out. The
     * instance must have been built with type 22.
     */
    override fun parseWebVtt(
        input: ByteArray?,
        start: Int,
        end: Int,
        outputOptions: OutputOptions?,
        output: Consumer<*>?
    ) {
        val buffer = secondary as ParsableBytes
        buffer.reset(input, start + end)
        // Reading starts at start. Everything before it is ignored.
        buffer.setPosition(start)
        val cssStyles = ArrayList<CssStyle>()
        try {
            HeaderValidator.validate(buffer)
        } catch (e: ParserException) {
            // Header failures are rethrown as unchecked IllegalArgumentException, keeping the
            // original as the cause.
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header up to the first empty line. readLine returning null at end
        // of input also counts as empty, so this loop always ends.
        while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8))) {}

        val cues = ArrayList<Cue>()
        while (true) {
            var lineStart = 0
            var lineType = -1 // 0=文件结束, 1=NOTE, 2=STYLE, 3=cue
            // This loop body runs once per block, because every branch assigns a value other than
            // -1. An empty line is neither STYLE nor NOTE, so it is classified as a cue block.
            while (lineType == -1) {
                lineStart = buffer.position
                val text = buffer.readLine(StandardCharsets.UTF_8)
                lineType = if (text == null) {
                    0
                } else if ("STYLE" == text) {
                    2
                } else if (text.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            // Rewinds to the block's first line, so each branch reads that line again itself.
            buffer.setPosition(lineStart)

            when (lineType) {
                0 -> { // END of file
                    // Reaching end of input is the only normal exit. Cues emitted here include
                    // every cue collected, in input order.
                    SubtitleOutput.emit(TaggedWrapper(cues), outputOptions, output)
                    return
                }

                1 -> { // NOTE comment
                    // Skips every line of the comment block through the next empty line or end of
                    // input.
                    while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8))) {}
                }

                2 -> { // STYLE
                    // Every cue is parsed against the styles known when it is read. Because of
                    // this check, each STYLE block must come before the first cue.
                    if (cues.isNotEmpty()) {
                        throw IllegalArgumentException("A style block was found after the first cue.")
                    }
                    // Consumes the STYLE line itself, so the rules begin on the next line.
                    buffer.readLine(StandardCharsets.UTF_8)
                    val parser = primary as CssParser
                    val workBuffer = parser.buffer
                    val propertiesBuffer = parser.builder
                    // The builder is shared by all token reads, so it is cleared to keep leftovers
                    // from an earlier block out of this one.
                    propertiesBuffer.setLength(0)
                    val positionAtFirstStyleLine = buffer.position
                    // Finds the end of the block, then confines the parser buffer to the block's
                    // bytes: its limit is set just after the blank line and reading starts at the
                    // first rule line.
                    while (!TextUtils.isEmpty(buffer.readLine(StandardCharsets.UTF_8))) {}
                    workBuffer.reset(buffer.data, buffer.position)
                    workBuffer.setPosition(positionAtFirstStyleLine)

                    val styles = ArrayList<CssStyle>()
                    // Each pass reads one rule. The loop ends at the first selector that does not
                    // start with "::cue" or is not followed by "{", and the rest of the block is
                    // ignored.
                    while (true) {
                        CssParser.skipWhitespaceAndComments(workBuffer)
                        var selector: String?
                        if (workBuffer.bytesLeft() >= 5 && "::cue" == workBuffer.readString(5, StandardCharsets.UTF_8)) {
                            val position = workBuffer.position
                            val token = CssParser.parseNextToken(workBuffer, propertiesBuffer)
                            if (token != null) {
                                if ("{" == token) {
                                    // Rewinds so the "{" is read again by the check that follows
                                    // the selector parsing.
                                    workBuffer.setPosition(position)
                                    selector = ""
                                } else {
                                    if ("(" == token) {
                                        var charIndex = workBuffer.position
                                        val limit = workBuffer.limit
                                        var found = false
                                        // Scans forward for ')'. The decrement leaves charIndex on
                                        // the ')' when one is found, so the selector text ends
                                        // just before it, and the following token must then be ")"
                                        // or the selector is dropped.
                                        while (charIndex < limit && !found) {
                                            found = workBuffer.data[charIndex].toInt().toChar() == ')'
                                            charIndex++
                                        }
                                        charIndex--
                                        // 与 Java 的 trim 相同：去掉两端 <= ' ' 的字符
                                        selector = workBuffer.readString(charIndex - workBuffer.position, StandardCharsets.UTF_8)
                                            .trim { it <= ' ' }
                                    } else {
                                        selector = null
                                    }
                                    if (")" != CssParser.parseNextToken(workBuffer, propertiesBuffer)) {
                                        selector = null
                                    }
                                }
                            } else {
                                selector = null
                            }
                        } else {
                            selector = null
                        }
                        // Breaking here ends rule parsing for the whole block, not just this rule.
                        if (selector == null || "{" != CssParser.parseNextToken(workBuffer, propertiesBuffer)) {
                            break
                        }

                        // Every field is reset for each rule. Empty strings and -1 are the values
                        // left whenever no declaration in the rule sets the field.
                        val style = CssStyle()
                        style.id = ""
                        style.tag = ""
                        style.classes = Collections.emptySet()
                        style.voice = ""
                        style.fontFamily = null
                        style.hasColor = false
                        style.hasBackgroundColor = false
                        style.lineThrough = -1
                        style.underline = -1
                        style.bold = -1
                        style.italic = -1
                        style.fontSizeUnit = -1
                        style.rubyPosition = -1
                        style.combineUpright = false
                        if ("" != selector) {
                            // The part from '[' onward is matched against the voice pattern, and
                            // its first group becomes the voice. The selector is then cut before
                            // '[' whether or not the pattern matched.
                            val openBracket = selector.indexOf('[')
                            if (openBracket != -1) {
                                val matcher = CssParser.voicePattern.matcher(selector.substring(openBracket))
                                if (matcher.matches()) {
                                    style.voice = matcher.group(1)!!
                                }
                                selector = selector.substring(0, openBracket)
                            }
                            // Example: "c#id.a.b" splits into "c#id", "a" and "b", giving tag "c",
                            // id "id" and classes {a, b}. A selector without '#' is taken wholly
                            // as the tag.
                            val segments = selector.split(Regex("\\.")).toTypedArray()
                            val firstSegment = segments[0]
                            val hash = firstSegment.indexOf('#')
                            if (hash != -1) {
                                style.tag = firstSegment.substring(0, hash)
                                style.id = firstSegment.substring(hash + 1)
                            } else {
                                style.tag = firstSegment
                            }
                            if (segments.size > 1) {
                                val length = segments.size
                                Checks.checkArgument(length <= segments.size)
                                val classes = Arrays.copyOfRange(segments, 1, length)
                                style.classes = HashSet(Arrays.asList(*classes))
                            }
                        }

                        // Each pass reads one declaration: a name, then ":", then value tokens up
                        // to ";" or "}". The loop ends at "}" or at the end of the block, where
                        // the token is null.
                        var closeBrace = false
                        var token: String? = null
                        while (!closeBrace) {
                            val beforeToken = workBuffer.position
                            token = CssParser.parseNextToken(workBuffer, propertiesBuffer)
                            closeBrace = token == null || "}" == token
                            if (!closeBrace) {
                                // The peeked token belongs to the next declaration, so the buffer
                                // is rewound before the property name is read.
                                workBuffer.setPosition(beforeToken)
                                CssParser.skipWhitespaceAndComments(workBuffer)
                                val property = CssParser.parseIdentifier(workBuffer, propertiesBuffer)
                                if ("" != property && ":" == CssParser.parseNextToken(workBuffer, propertiesBuffer)) {
                                    CssParser.skipWhitespaceAndComments(workBuffer)
                                    val valueBuilder = StringBuilder()
                                    var valueCommitted = false
                                    while (!valueCommitted) {
                                        val position = workBuffer.position
                                        // Running out of tokens before ";" or "}" leaves the value
                                        // uncommitted, and the declaration is discarded.
                                        val tokenValue = CssParser.parseNextToken(workBuffer, propertiesBuffer) ?: break
                                        if ("}" == tokenValue || ";" == tokenValue) {
                                            workBuffer.setPosition(position)
                                            valueCommitted = true
                                        } else {
                                            valueBuilder.append(tokenValue)
                                        }
                                    }
                                    // Example: "color: red;" yields "red" and consumes the ";".
                                    // For "color: red}", the "}" is rewound, so the loop above
                                    // reads it and closes the rule.
                                    val value: String? = if (valueCommitted) valueBuilder.toString() else null
                                    if (value != null && "" != value) {
                                        val position = workBuffer.position
                                        val terminator = CssParser.parseNextToken(workBuffer, propertiesBuffer)
                                        var terminated = true
                                        // Any terminator other than ";" or "}" drops the
                                        // declaration without an error.
                                        if (";" != terminator) {
                                            if ("}" != terminator) {
                                                terminated = false
                                            } else {
                                                workBuffer.setPosition(position)
                                            }
                                        }
                                        // 属性应用
                                        if (terminated) {
                                            when (property) {
                                                "color" -> {
                                                    style.color = ColorParser.parseCssColor(value, true)
                                                    style.hasColor = true
                                                }
                                                "background-color" -> {
                                                    style.backgroundColor = ColorParser.parseCssColor(value, true)
                                                    style.hasBackgroundColor = true
                                                }
                                                "ruby-position" -> {
                                                    if ("over" == value) {
                                                        style.rubyPosition = 1
                                                    } else if ("under" == value) {
                                                        style.rubyPosition = 2
                                                    }
                                                }
                                                "text-combine-upright" -> style.combineUpright = "all" == value || value.startsWith("digits")
                                                "text-decoration" -> {
                                                    if ("underline" == value) {
                                                        style.underline = 1
                                                    }
                                                }
                                                "font-family" -> style.fontFamily = TextCase.toLowerCase(value)
                                                "font-weight" -> {
                                                    if ("bold" == value) {
                                                        style.bold = 1
                                                    }
                                                }
                                                "font-style" -> {
                                                    if ("italic" == value) {
                                                        style.italic = 1
                                                    }
                                                }
                                                "font-size" -> {
                                                    // Group 2 picks the unit code and group 1 the
                                                    // number. If the pattern matches "50%" with groups
                                                    // "50" and "%", the unit is 3 and the size 50.0. An
                                                    // unmatched value only logs a warning.
                                                    val matcher = CssParser.fontSizePattern.matcher(TextCase.toLowerCase(value))
                                                    if (!matcher.matches()) {
                                                        Checks.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.")
                                                    } else {
                                                        when (matcher.group(2)!!) {
                                                            "%" -> style.fontSizeUnit = 3
                                                            "em" -> style.fontSizeUnit = 2
                                                            "px" -> style.fontSizeUnit = 1
                                                            else -> throw IllegalStateException()
                                                        }
                                                        style.fontSize = matcher.group(1)!!.toFloat()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A rule is kept only when "}" closed it. A block that ends first loses
                        // the rule.
                        if ("}" == token) {
                            styles.add(style)
                        }
                    }
                    // The new rules are appended after any earlier STYLE block's, so every later
                    // cue is parsed against all of them.
                    cssStyles.addAll(styles)
                }

                3 -> { // CUE
                    // A cue's first line is either the timing line itself, or an id followed by
                    // the timing line. When neither line matches, no cue is added, and the lines
                    // left unread are classified again on the next pass.
                    val cueHeader = CueParser.headerPattern
                    val firstLine = buffer.readLine(StandardCharsets.UTF_8)
                    var cue: Cue? = null
                    if (firstLine != null) {
                        val matcher = cueHeader.matcher(firstLine)
                        if (matcher.matches()) {
                            cue = CueParser.parseCue(null, matcher, buffer, cssStyles)
                        } else {
                            val secondLine = buffer.readLine(StandardCharsets.UTF_8)
                            if (secondLine != null) {
                                val idMatcher = cueHeader.matcher(secondLine)
                                if (idMatcher.matches()) {
                                    // The id is trimmed of surrounding whitespace and control
                                    // characters before the cue is parsed.
                                    cue = CueParser.parseCue(firstLine.trim { it <= ' ' }, idMatcher, buffer, cssStyles)
                                }
                            }
                        }
                    }
                    if (cue != null) {
                        cues.add(cue)
                    }
                }
            }
        }
    }

    /**
     * Logs the adapter class held by the primary dt_2 together with the error's code, message and
     * domain. It then reports the error to the secondary listener through i, p1 and zzg in that
     * order. A RemoteException from any of these is logged and the remaining calls are skipped.
     */
    override fun onFailure(error: AdError) {
        try {
            val msg = StringBuilder()
                .append((primary as dt_2).b.javaClass.canonicalName)
                .append("failed to load mediation ad: ErrorCode = ")
                .append(error.code)
                .append(". ErrorMessage = ")
                .append(error.message)
                .append(". ErrorDomain = ")
                .append(error.domain)
            zzo.zzd(msg.toString())
            val listener = secondary as rs_2
            listener.i(error.zza())
            listener.p1(error.code, error.message)
            listener.zzg(error.code)
        } catch (e: RemoteException) {
            zzo.zzg("", e)
        }
    }

    /**
     * Forwards the loaded ad to the secondary jh0 together with the string held in primary.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        (secondary as jh0).r1(ad, primary as String?)
    }

    /**
     * Posts the work to the main thread, so the continuation is resumed there rather than on the
     * network thread that delivered the response.
     */
    override fun onResponse(call: Call, response: Response) {
        MainThread.handler().post(ResponseTask(
            primary as CancellableContinuation<*>,
            response,
            secondary as Logger2,
            3
        ))
    }

    /**
     * Stores the app-open ad on the primary dt_2 before notifying the listener. The returned bt_2
     * wraps the listener with 0 even when the notification threw a RemoteException, which is only
     * logged.
     */
    override fun onSuccess(ad: Any): Any {
        val listener = secondary as rs_2
        val appOpenAd = ad as MediationAppOpenAd
        try {
            (primary as dt_2).l = appOpenAd
            listener.zzj()
        } catch (e: RemoteException) {
            zzo.zzg("", e)
        }
        return bt_2(listener, 0)
    }

    override fun onRequestFailed(e: IOException) {
        (secondary as Logger2).debug("method: get_product, onFailure: " + e.message)
        // Resumes only an active continuation, so a call that was cancelled or already completed
        // does not get a second result.
        val continuation = primary as CancellableContinuation<Any?>
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(e))
        }
    }
    override fun reset() {
    }

    /**
     * Turns a fetched reCAPTCHA config into a client task for one tenant. A failed input task
     * becomes a failed task carrying its message. A task that failed without an exception or
     * message throws NullPointerException from checkNotNull instead.
     */
    @Throws(ApiException::class, RecaptchaException::class)
    override fun then(task: Task<zzahs>): Task<RecaptchaTasksClient> {
        if (!task.isSuccessful) {
            return Tasks.forException(
                zzbu(Preconditions.checkNotNull(Preconditions.checkNotNull(task.exception).message))
            )
        }
        val result = task.result
        val siteKeyPath = result.zza()
        // A site-key path rejected by zzac.zzc gives a failed task that names the tenant held in
        // secondary.
        if (zzac.zzc(siteKeyPath)) {
            return Tasks.forException(
                zzbu("No Recaptcha Enterprise siteKey configured for tenant/project " + (secondary as String?))
            )
        }
        val parts: List<String> = zzt.zza('/').zza(siteKeyPath as CharSequence)
        // The key is the fourth part of a path with exactly four '/'-separated parts. Example:
        // "projects/p/keys/k" gives "k", while a path of three or five parts gives null and then
        // the "Invalid siteKey format" failure.
        val siteKey: String? = if (parts.size != 4) null else parts[3]
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException(Exception("Invalid siteKey format " + siteKeyPath))
        }
        // Level 4 is Log.INFO, so the success message is logged only when that tag allows INFO.
        if (Log.isLoggable("RecaptchaHandler", 4)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (secondary as String?))
        }
        val handler = primary as RecaptchaConfigCache
        val clientProvider = handler.clientProvider as RecaptchaClientProvider?
        val app = handler.app as AppInstance
        // The app is checked before its context is used, so a deleted app fails here rather than
        // inside the client fetch.
        app.checkNotDeleted()
        val application = app.applicationContext as Application
        Objects.requireNonNull(clientProvider)
        val clientTask = Recaptcha.fetchTaskClient(application, siteKey!!)
        val cache = primary as RecaptchaConfigCache
        val tenant = secondary as String?
        synchronized(cache.lock) {
            cache.config = result
            (cache.clientTasks as HashMap<Any?, Any?>)[tenant] = clientTask
            return clientTask
        }
    }

    /**
     * Looks up the keys of kc0.p in order in the owner's asset map. On the first key with a
     * non-null asset, it fires the owner's click handler once with the primary container. A null
     * map, or no key with an asset, triggers nothing. Example: with three keys and only the second
     * present, the click fires after two lookups.
     */
    override fun zza() {
        val keys = kc0.p
        val owner = secondary as hg_2
        val assets = (owner as xc0).zzi() as Map<Any?, Any?>?
        if (assets != null) {
            val count = keys.e
            var index = 0
            var asset: Any?
            do {
                if (index >= count) {
                    return
                }
                asset = assets[keys.get(index) as String?]
                index++
            } while (asset == null)
            (owner as View.OnClickListener).onClick(primary as ViewGroup?)
        }
    }

    /**
     * Success dispatch by type code: 8 goes to dz_2, 12 to insertAndDrain, and any other code to
     * the branch below.
     */
    override fun zzb(input: Any?) {
        when (type) {
            8 -> (secondary as dz_2).zza_3(input)
            12 -> insertAndDrain(input)
            else -> {
                // Under the primary's monitor, this clears f and puts the secondary lq0 at the
                // front of the deque in e, so it comes out before entries already queued. f() is
                // called only when b equals 1.
                val outer = primary as com.google.android.gms.internal.ads.t
                synchronized(outer) {
                    outer.f = null
                    (outer.e as ArrayDeque<Any?>).addFirst(secondary as lq0)
                    if (outer.b == 1) {
                        outer.f()
                    }
                }
            }
        }
    }

    override fun zzc(): JSONObject? {
        return (secondary as hg_2 as xc0).zzn()
    }

    override fun zzd(): JSONObject? {
        return (secondary as hg_2 as xc0).zzo()
    }

    /**
     * Failure counterpart of zzb with the same dispatch. For any other code it only clears f,
     * without putting the secondary back on the deque.
     */
    override fun zza(t: Throwable) {
        when (type) {
            8 -> (primary as cz_2).zza()
            12 -> flushAfterError(t)
            else -> {
                val outer = primary as com.google.android.gms.internal.ads.t
                synchronized(outer) {
                    outer.f = null
                }
            }
        }
    }
    /**
     * Applies every command in order to the editing buffer in primary. On the first exception, it
     * builds a message with the buffer's length, composition and selection, then lists every
     * command, marking the failing one with " > ", and rethrows with the exception as the cause.
     * Commands applied before the failure are not undone here.
     */
    fun applyEditCommands(input: List<*>): TextFieldValue {
        var failedCommand: EditCommand? = null
        try {
            val size = input.size
            failedCommand = null
            for (i in 0 until size) {
                val command = input[i] as EditCommand
                failedCommand = command
                command.applyTo(primary as u1_2)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = ((primary as u1_2).g_2 as GapBuffer).length()
            val composition = (primary as u1_2).d().toString()
            val editingBuffer = primary as u1_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextRange.format(TextRanges.pack(editingBuffer.c, editingBuffer.d)) + "):"
            )
            builder.append('\n')
            val lastCommand = failedCommand
            input.joinTo(builder, "\n") { command ->
                // 标记出错的命令
                (if (command === lastCommand) " > " else "   ") + command
            }
            throw RuntimeException(builder.toString(), e)
        }

        val editingBuffer = primary as u1_2
        val finalText = AnnotatedText((editingBuffer.g_2 as GapBuffer).toString())
        val selection = TextRanges.pack(editingBuffer.c, editingBuffer.d)
        // If the previous selection in secondary was not collapsed, the buffer's selection is kept
        // as is. Otherwise it is ordered min-first. Example: with buffer ends 5 and 2, a collapsed
        // previous selection gives (2, 5), and a non-collapsed one keeps (5, 2).
        val newSelection = if (!TextRange.isCollapsed((secondary as TextFieldValue).selection)) {
            selection
        } else {
            TextRanges.pack(TextRange.min(selection), TextRange.max(selection))
        }
        val composition = editingBuffer.d()
        val value = TextFieldValue(finalText, newSelection, composition)
        // The result becomes secondary, so the next call decides the ordering from this value.
        secondary = value
        return value
    }
    /**
     * Counterpart of acquireCrossProcessLock, for instances built there. The lock is released
     * before the channel is closed, and an IOException is only logged.
     */
    fun releaseLock() {
        try {
            (primary as FileLock).release()
            (secondary as FileChannel).close()
        } catch (e: IOException) {
            Log.e(TAG_CROSS_PROCESS, "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Does nothing unless delta exceeds the threshold converted to pixels. The current value is
     * read with snapshot reads made non-observable, so this call does not record reads in the
     * caller's snapshot. The finally block restores the previous state on every path.
     */
    fun adjustScrollOffset(delta: Float, density: Density, coroutineScope: CoroutineScope) {
        if (delta <= density.toPx(y0.a)) return
        val snapshot = Snapshots.currentThreadSnapshot()
        val readObserver = if (snapshot != null) snapshot.readObserver() else null
        val previous = Snapshots.makeCurrentNonObservable(snapshot)
        try {
            val currentValue = (((primary as AnimationState<*, *>).valueState as t2_2<*>).value as Number).toFloat()
            // Cancels the job from the previous call, if any, before the state is replaced, so
            // only the newest job keeps running.
            val cancellableJob: Job? = secondary as JobSupport?
            cancellableJob?.cancel(null)
            val state = primary as AnimationState<*, *>
            // A running state continues from its current value minus delta, and an idle state
            // restarts at -delta. Example: delta 10 while running at 4 gives -6, while idle it
            // gives -10.
            primary = if (state.isRunning) {
                AnimationStates.copy(state, currentValue - delta, 0.0f, 30)
            } else {
                AnimationState(AnimationStates.floatConverter, -delta, null, 60)
            }
            // The launched job is kept in secondary, so the next call can cancel it.
            secondary = CoroutineBuilders.launch(
                coroutineScope,
                null,
                null,
                x0(this, null, 0),
                3
            )
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
        }
    }

    /**
     * Accepts the new state only if, for every key list in the map in secondary, retainKeys gives
     * equal results for the new and the current state. Any difference throws and leaves primary
     * unchanged. Example: for the list [a], a current state {a:1, b:2} and a new state {a:1, b:3}
     * agree on {a:1}, so the new state is accepted.
     */
    fun updateState(newState: tt1) {
        // Iterates over a copy of the map.
        for (entry in HashMap(secondary as HashMap<*, *>).entries) {
            if (entry.key != null) throw ClassCastException()
            val value = entry.value as List<*>
            if (retainKeys(newState, value) != retainKeys(primary as tt1, value)) {
                throw NullPointerException()
            }
        }
        primary = newState
    }
}
