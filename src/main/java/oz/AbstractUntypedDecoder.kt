// Roles of AbstractUntypedDecoder that nothing builds or calls, set aside unchanged (out of the build).
package oz

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composable
import app.bundle.AppUtils
import app.device.SettingsUtil
import app.ipc2.ReportUtils
import app.monitor5.UiHelpers
import app.store.DnsService
import app.ui.pulltorefresh.BoxPageContent
import app.ui.pulltorefresh.FloatRange
import app.ui.retry.CosUploader
import app.ui.retry.RetryActionBar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.renrinex.android.asdk.base.ASDKException
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min
import kotlinx.serialization.SerializationException

/**
 * A base decoder in which only the byte, long, short and int readers are left for subclasses to
 * supply; every other primitive reader throws a SerializationException naming the concrete class.
 * The per-element readers ignore the descriptor and index and forward to the matching plain
 * reader, so a call such as m(descriptor, 3) behaves exactly like A(). Nested structure and
 * element decoding reuse the same instance, so all values come from one shared reader state. The
 * companion holds unrelated helpers: lazy Gson creation, exception-to-argument flattening,
 * theme-aware drawable loading with a sticky fallback flag, and bit-flag-to-index mapping.
 */
abstract class AbstractUntypedDecoderRoles : vf0.c_2, vf0.a_2 {
    override fun A(): Float {
        throwUnsupportedOperation()
    }

    override fun B(): Boolean {
        throwUnsupportedOperation()
    }

    /**
     * Because this returns true, e() below decodes every nullable element unless a subclass
     * overrides C.
     */
    override fun C(): Boolean {
        return true // every value is treated as not null
    }

    /**
     * The descriptor and index are discarded, so each int element is read from wherever the
     * subclass's u() currently stands.
     */
    override fun E(descriptor: uf0.g, index: Int): Int {
        return u()
    }

    override fun j(): Double {
        throwUnsupportedOperation()
    }

    override fun k(): Char {
        throwUnsupportedOperation()
    }

    override fun l(
        descriptor: uf0.g,
        index: Int
    ): Boolean {
        return B()
    }

    override fun m(descriptor: uf0.g, index: Int): Float {
        return A()
    }

    override fun n(): String {
        throwUnsupportedOperation()
    }

    /**
     * The descriptor's d(index) is passed to w(), and w() returns this, so the inline element
     * decoder is this same object.
     */
    override fun o(descriptor: wf0.e1_2, index: Int): vf0.c_2 {
        return w(descriptor.d(index))
    }

    override fun p(descriptor: uf0.g, index: Int): Long {
        return g()
    }

    override fun <T> q(
        descriptor: uf0.g,
        index: Int,
        deserializer: sf0.b_2<T>,
        previousValue: T?
    ): T {
        return s(deserializer)
    }

    override fun r(enumDescriptor: uf0.g): Int {
        throwUnsupportedOperation()
    }

    /**
     * Hands this decoder to the deserializer, which calls back into the readers above.
     */
    override fun <T> s(deserializer: sf0.b_2<T>): T {
        return deserializer.deserialize(this)
    }

    override fun v(descriptor: uf0.g, index: Int): Double {
        return j()
    }

    /**
     * Returning this means nested elements keep reading from the same state instead of a fresh
     * decoder.
     */
    override fun w(descriptor: uf0.g): vf0.c_2 {
        return this
    }

    override fun x(descriptor: wf0.e1_2, index: Int): Char {
        return k()
    }

    /**
     * Only these four readers are abstract, so a subclass supports bytes, longs, shorts and ints,
     * plus any int element read through E().
     */
    abstract override fun D(): Byte
    abstract override fun g(): Long
    abstract override fun h(): Short
    abstract override fun u(): Int

    override fun z(
        descriptor: wf0.e1_2,
        index: Int
    ): Short {
        return h()
    }

    /**
     * Open, so a subclass may replace the exception; the message embeds the runtime class.
     */
    open fun throwUnsupportedOperation(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    override fun f(descriptor: wf0.e1_2, index: Int): Byte {
        return D()
    }

    override fun i(descriptor: uf0.g, index: Int): String {
        return n()
    }

    override fun b(descriptor: uf0.g): vf0.a_2 {
        return this
    }

    /**
     * Ending a structure needs no bookkeeping, because b() opened no separate decoder.
     */
    override fun d(descriptor: uf0.g) {
    }

    override fun <T : Any> e(
        descriptor: uf0.g,
        index: Int,
        deserializer: sf0.b_2<T?>,
        previousValue: T?
    ): T? {
        // Decodes when the deserializer's descriptor reports b() or C() is true; only when both
        // are false does it return null without reading anything.
        return if (deserializer.descriptor.b() || C())
            s(deserializer)
        else
            null
    }

    companion object {
        @JvmField
        var gson: Gson? = null

        fun getGson(): Gson? {
            try {
                if (gson == null) {
                    gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                gson = null
            }
            return gson
        }

        /**
         * Bundles the flags, range, state and both composable lambdas into a BoxPageContent, then
         * shows it through RetryActionBar with null in the fourth argument.
         */
        @Composable
        fun showContent(
            spCard: CosUploader,
            buffer: () -> Any?,
            enabled: Boolean,
            modifier: o3.p,
            selected: Boolean,
            range: FloatRange,
            state: PullToRefreshStateImpl = z2.l.d(),
            composableLambda: i3.h,
            composableLambda2: i3.h
        ) {
            RetryActionBar.showRetryBar(
                spCard,
                buffer,
                modifier,
                null,
                BoxPageContent(
                    enabled,
                    buffer,
                    state,
                    range,
                    selected,
                    composableLambda,
                    composableLambda2
                )
            )
        }

        /**
         * Null or empty values give false before any comparison; otherwise TextUtils.equals checks
         * each array entry.
         */
        fun containsString(strings: Array<String>, value: String?): Boolean =
            !value.isNullOrEmpty() && strings.any { TextUtils.equals(it, value) }

        /**
         * Collects exception_name and description always, stack_trace only when non-empty, and
         * error_code only when errorInfo is given. The pairs are flattened so that, for example,
         * four pairs become an eight-slot array: key, value, key, value.
         */
        fun toExceptionArgs(throwable: Throwable, errorInfo: bg.b_2?): Array<Any?> {
            val childInfoSet = ArrayList<Pair<String, Any?>>(3)
            childInfoSet.add(Pair("exception_name", throwable.javaClass.simpleName))
            childInfoSet.add(Pair("description", throwable.message))

            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)

            val trace = writer.toString()
            if (!TextUtils.isEmpty(trace)) {
                childInfoSet.add(Pair("stack_trace", trace))
            }

            if (errorInfo != null) {
                childInfoSet.add(Pair("error_code", errorInfo.b))
            }

            // Flattened as alternating key and value entries
            val args = arrayOfNulls<Any>(childInfoSet.size * 2)
            // i indexes key slots (0, 2, 4…) and j indexes value slots (1, 3, 5…).
            var i = 0
            var j = 1
            for (pair in childInfoSet) {
                args[i] = pair.first
                args[j] = pair.second
                i += 2
                j += 2
            }
            return args
        }


        /**
         * Builds a jl.a_2 definition for rm.a_2 with d set to 1 and g wrapping a value made from
         * both strings.
         */
        fun registerStringDefinition(text: String, text2: String): jl.a_2<*> {
            val value = rm.a_2(text, text2)
            val builder = jl.a_2.a(rm.a_2::class.java)
            builder.d = 1
            builder.g = gi0.p8_2(value)
            return builder.b()
        }

        /**
         * The second c5.a_2 argument is c5.l.a.a(context) on API 31 and above, and 0 below that.
         */
        fun createSizeProvider(context: Context): c5.e {
            val androidFontLoader = DnsService(4)
            context.applicationContext
            return c5.e(
                androidFontLoader,
                c5.a_2(
                    // Font weight adjustment is only read from API 31 on
                    if (Build.VERSION.SDK_INT >= 31) {
                        c5.l.a.a(context)
                    } else {
                        0
                    }
                )
            )
        }

        fun enumEntriesOf(entries: Array<Enum<*>>): ec0.b_2<*> {
            return ec0.b_2(entries)
        }

        /**
         * Same builder as registerStringDefinition, but it also declares a Context dependency
         * before setting g.
         */
        fun registerContextDefinition(text: String, mOnImageProvider: a80.d_2): jl.a_2<*> {
            val builder = jl.a_2.a(rm.a_2::class.java)
            builder.d = 1
            builder.a(jl.i.a(Context::class.java))
            builder.g = io.bidmachine.g0(28, text, mOnImageProvider)
            return builder.b()
        }

        /**
         * The themed path is tried first. NoClassDefFoundError turns that path off for all later
         * calls. IllegalStateException is rethrown when both contexts share a package and
         * otherwise answered by themedContext.getDrawable. NotFoundException falls through to the
         * resources lookup, which uses the given theme or the themed context's own theme.
         */
        fun getDrawable(context: Context, themedContext: Context, i: Int, theme: Resources.Theme?): Drawable? {
            try {
                if (useThemedDrawable) {
                    return loadVectorDrawable(themedContext, i, theme)
                }
            } catch (e: NoClassDefFoundError) {
                useThemedDrawable = false
            } catch (e: IllegalStateException) {
                return if (context.packageName == themedContext.packageName) {
                    throw e
                } else {
                    themedContext.getDrawable(i)
                }
            } catch (e: Resources.NotFoundException) {
            }
            val resolvedTheme = theme ?: themedContext.theme
            return themedContext.resources.getDrawable(i, resolvedTheme)
        }

        /**
         * Maps a single bit to its position, e.g. 64 → 6; zero, combined flags such as 3, and bits
         * above 512 throw.
         */
        fun bitFlagToIndex(i: Int): Int {
            return when (i) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                512 -> 9
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$i")
            }
        }

        /**
         * Wraps the type in a projection marked INVARIANT.
         */
        fun invariantProjection(type: tc0.y): tc0.b0 {
            return tc0.b0(tc0.c0.INVARIANT, type)
        }

        /**
         * Volatile, so a switch to false made on one thread is seen by every caller; only
         * getDrawable writes it, and only to false.
         */
        @Volatile
        @JvmField
        var useThemedDrawable: Boolean = true

        /**
         * With a theme, the context is wrapped by l1.e and given the theme's resource
         * configuration; without one, the context is used as is.
         */
        fun loadVectorDrawable(context: Context, i: Int, theme: Resources.Theme?): Drawable? {
            val contextMvzWrapper =  theme?.let {
                l1.e(context, it).apply {
                    applyOverrideConfiguration(it.resources.configuration)
                }
            } ?: context
            return UiHelpers.getDrawable(contextMvzWrapper, i)
        }

    }
}
