package app.monitor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import clientutil.NetUtils
import com.obsator.page.accelerate.AccelerateResultActivity
import java.util.HashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import app.log.TaggedLog

abstract class ReportUtils {

    abstract fun setEnabledFlag(value: Boolean)
    abstract fun setActiveFlag(value: Boolean)
    abstract fun wrapTransformation(method: TransformationMethod): TransformationMethod?
    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>
    abstract fun isReady(): Boolean

    companion object {
        @JvmStatic
        fun SerializersModule.serializerOrThrow(type: KType): KSerializer<Any?> =
            // The library looks the serializer up in this module and throws SerializationException
            // ("Serializer for class ... is not found") when there is none.
            serializer(type)

        /** The same lookup for Java callers that hold the module and type as vc.IntValue / vo.KTypeImpl. */
        @JvmStatic
        fun serializerOrThrow(module: vc.IntValue, type: vo.KTypeImpl): qp.ComposeProvider =
            qp.ComposeProvider(module.module.serializerOrThrow(type.toKType()))

        @JvmStatic
        fun KClass<*>.getJavaClass(): Class<*> = this.java

        @JvmStatic
        fun getNetworkType(app: AccelerateResultActivity): Int {
            try {
                val connectivityManager = NetUtils.getConnectivityManager(app)
                if (Build.VERSION.SDK_INT <= 28) {
                    // before P deprecated method is still viable.
                    val netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    if (netInfo?.state == NetworkInfo.State.CONNECTED || netInfo?.state == NetworkInfo.State.CONNECTING) {
                        return 1
                    }

                    @Suppress("DEPRECATION")
                    val mobNetInfo =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                    if (mobNetInfo?.state == NetworkInfo.State.CONNECTED || mobNetInfo?.state == NetworkInfo.State.CONNECTING) {
                        return 2
                    }
                    return -1
                } else {
                    // No active network gives -1. A null capabilities result throws, which the
                    // catch turns into -1.
                    val networkCapabilities = connectivityManager.activeNetwork ?: return -1
                    val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities)
                    if (actNw!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return 1
                    } else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return 2
                    return -1
                }
            } catch (e: Exception) {
                TaggedLog.error("d8", e.message ?: "")
                return -1

            }
        }

        @JvmStatic
        fun formatMessage(messagePattern: String?, argArray: Array<Any?>): logging.MessageTuple {
            var t: Throwable? = null
            val lastEntry = argArray.lastOrNull()
            // A trailing Throwable is taken out of the arguments and returned separately. It is
            // never used to fill a placeholder.
            t = if (lastEntry is Throwable) {
                lastEntry
            } else {
                null
            }

            var messageArray = argArray
            if (t != null) {
                if (argArray.isEmpty()) {
                    throw IllegalStateException("non-sensical empty or null argument array")
                }
                val trimmedLen = messageArray.size - 1
                val trimmedMessageArray = arrayOfNulls<Any?>(trimmedLen).apply {
                    if (trimmedLen > 0) {
                        System.arraycopy(messageArray, 0, this, 0, trimmedLen)
                    }
                }
                messageArray = trimmedMessageArray
            }
            // A null pattern returns the trimmed arguments with no message.
            if (messagePattern == null) {
                return logging.MessageTuple(null, t)
            }
            var i = 0
            var l: Int
            l = 0

            val sbuf = StringBuilder(messagePattern.length + 50)
            var localLength = l
            // The loop runs once per argument. When placeholders run out first, the rest of the
            // pattern is appended as it stands. Placeholders left after the arguments run out
            // remain as literal "{}".
            while (i < messageArray.size) {
                val indexOfString = messagePattern.indexOf("{}", localLength)
                if (indexOfString == -1) {
                    // no more variables
                    if (localLength == 0) {
                        // this is a simple string
                        return logging.MessageTuple(messagePattern, t)
                    } else {
                        // add the tail string which contains no variables and return the result.
                        sbuf.append(messagePattern, localLength, messagePattern.length)
                        return logging.MessageTuple(sbuf.toString(), t)
                    }
                } else {
                    if (indexOfString == 0 || messagePattern[indexOfString - 1] != '\\') {
                        sbuf.append(messagePattern, localLength, indexOfString)
                        appendValue(sbuf, messageArray[i], HashMap<Any, Unit?>())
                        localLength = indexOfString + 2
                    } else {
                        // check that escape char is not is escaped: "abc x:\\{}"
                        if (indexOfString >= 2 && messagePattern[indexOfString - 2] == '\\') {
                            sbuf.append(messagePattern, localLength, indexOfString - 1)
                            appendValue(sbuf, messageArray[i], HashMap<Any, Unit?>())

                            localLength = indexOfString + 2
                        } else {
                            // escaped '\' character in message, continue from given localLength
                            i--
                            sbuf.append(messagePattern, localLength, indexOfString - 1)
                            sbuf.append('{')
                            localLength = indexOfString + 1
                        }
                    }
                }
                i++
            }
            // append the characters following the last {} pair.
            sbuf.append(messagePattern, localLength, messagePattern.length)
            return logging.MessageTuple(sbuf.toString(), t)
        }

        @JvmStatic
        fun appendValue(
            sbuf: StringBuilder,
            value: Any?,
            seenSet: HashMap<Any, Unit?>
        ) {
            if (value == null) {
                sbuf.append("null")
                return
            }
            // Arrays print as "[a, b]". Nested arrays recurse.
            if (value.javaClass.isArray) {
                val obj: List<*> = when (value) {
                    is ByteArray -> value.asList()
                    is CharArray -> value.asList()
                    is ShortArray -> value.asList()
                    is IntArray -> value.asList()
                    is LongArray -> value.asList()
                    is FloatArray -> value.asList()
                    is DoubleArray -> value.asList()
                    is BooleanArray -> value.asList()
                    else -> (value as Array<*>).asList()
                }

                sbuf.append('[')
                // An array already being printed higher up the chain prints as "..." instead of
                // recursing forever. It is removed after printing, so the same array appearing
                // twice side by side prints fully both times.
                if (!seenSet.containsKey(value)) {
                    seenSet[value] = null
                    val len = obj.size
                    for (i in obj.indices) {
                        appendValue(sbuf, obj[i], seenSet)
                        if (i != len - 1) sbuf.append(", ")
                    }
                    seenSet.remove(value)
                } else {
                    sbuf.append("...")
                }
                sbuf.append(']')
            } else {
                try {
                    sbuf.append(value.toString())
                } catch (t: Throwable) {
                    sbuf.append("[FAILED toString()]")
                }
            }
        }

    }
}
