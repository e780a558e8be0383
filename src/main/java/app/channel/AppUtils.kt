/*
 * Groups the channel code's small helpers together with three lazily filled caches. osBrand probes
 * a vendor build class by reflection once and keeps the answer in harmonyOsFlag. getUserAgent
 * builds its header value once under lock. The preference helpers all read and write one private
 * SharedPreferences file. The other helpers (URL building, status bar styling, network and process
 * checks) keep no state and can be called in any order.
 */
package app.channel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Process
import android.view.View
import android.view.WindowManager
import app.continuation.ActionLambda
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.net.URI
import okhttp3.Request

public object AppUtils {
    @JvmField
    public var userAgent: String? = null
    /**
     * Null until osBrand first runs; afterwards holds the reflection result, including false after
     * a failed lookup, so the lookup is not repeated.
     */
    public var harmonyOsFlag: Boolean? = null
    /**
     * Guards the one-time construction of userAgent in getUserAgent.
     */
    public final val lock: Any
    /**
     * Lowercase hex digits indexed by nibble value, so 10 maps to 'a' and 15 to 'f'.
     */
    public final val hexDigits: CharArray

    init {
        this.lock = Any()
        this.hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    }

    public fun osBrand(): String {
        val result: Boolean
        var z = true
        val cached = this.harmonyOsFlag
        if (cached != null) {
            result = cached
        } else {
            // The static getOsBrand is invoked by reflection; any failure, such as the class being
            // absent on the device, counts as not harmony.
            result = try {
                val clazz = Class.forName("com.huawei.system.BuildEx")
                val method = clazz.getMethod("getOsBrand")
                "harmony" == method.invoke(clazz)
            } catch (e: Exception) {
                false
            }
            this.harmonyOsFlag = result
        }
        if (!result) {
            z = false
        }
        return if (z) "harmony" else "android"
    }

    @JvmStatic
    public fun getPreference(context: Context, key: String): String? {
        // Mode 0 is a private file; a missing key yields an empty string rather than null.
        return context.getSharedPreferences("app_asdk_sp", 0).getString(key, "")
    }

    /**
     * Joins every param with '&' after ActionLambda(5) turns it into text, then appends with '?'
     * when the URL has no query yet and with '&' otherwise: "/pay" with params rendering a=1 and
     * b=2 gives "/pay?a=1&b=2", while "/pay?c=3" gives "/pay?c=3&a=1&b=2". An empty list still
     * appends the bare separator, and URI throws on a malformed url.
     */
    public fun buildUrl(url: String, params: List<*>): String {
        val paramString = params.joinToString("&") { ActionLambda(5).invoke(it) as CharSequence }

        return if (URI(url).query == null) {
            java.lang.StringBuilder().apply {
                append(url)
                append('?')
                append(paramString)
            }.toString()
        } else {
            java.lang.StringBuilder().apply {
                append(url)
                append('&')
                append(paramString)
            }.toString()
        }
    }

    public fun makeStatusBarTransparent(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        with(window) {
            // Without this flag the window ignores statusBarColor.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Clearing the light-status-bar bit switches the status bar icons back to the light
            // style.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            // Color 0 is fully transparent in ARGB.
            statusBarColor = 0
        }
    }

    /** Keeps [value] under [key] in the settings store that SettingsUtil.getString reads (the cached OAID, say). */
    @JvmStatic
    public fun saveString(context: Context, key: String, value: String?) {
        app.device.SettingsUtil.putString(context, key, value)
    }

    @JvmStatic
    public fun savePreference(context: Context, key: String, value: String) {
        // commit writes synchronously on the calling thread; its success flag is discarded.
        context.getSharedPreferences("app_asdk_sp", 0).edit().putString(key, value).commit()
    }

    /** The payment SDK's debug switch (SDKInitConfig.isDebug); PurchaseDebugInfo collects only then. */
    public fun isDebugMode(): Boolean = com.renrinex.android.asdk.core.ASDKManager.isDebug()

    public fun isExampleApp(): Boolean {
        // The process name is read from procfs and trimmed of control characters and spaces.
        val result: String? = try {
            // cmdline holds the process name followed by NUL bytes; any failure reading it,
            // including an empty file where readLine gives null, makes the method return false.
            val reader = BufferedReader(FileReader(File("/proc/" + Process.myPid() + "/cmdline")))
            val readLine: String = reader.readLine()
            var startIndex: Int = 0
            var endIndex = readLine.length - 1
            var startFound = false
            // Trims from the front until a character above space, then from the back; NUL and
            // other control characters are at most ' ', so trailing NUL padding is removed. An
            // all-blank line pushes startIndex past endIndex and yields an empty name.
            while (startIndex <= endIndex) {
                val test = if (startFound) {
                    readLine[endIndex] <= ' '
                } else {
                    readLine[startIndex] <= ' '
                }
                if (!startFound) {
                    if (!test) {
                        startFound = true
                    } else {
                        startIndex++
                    }
                } else if (test) {
                    endIndex--
                } else {
                    break
                }
            }
            val processName = readLine.subSequence(startIndex, endIndex + 1).toString()
            reader.close()
            processName
        } catch (unused: Exception) {
            null
        }
        if (result == null) {
            return false
        }
        // Only these three exact process names count; a secondary process whose name adds a suffix
        // after a colon does not match.
        if (result == "com.sampleco.android.asdk.example" ||
            result == "com.sampleco.android.asdk.unity.example" ||
            result == "com.sampleco.android.asdk.example0514") {
            return true
        }
        return false
    }

    /**
     * Counts the network as usable only when the active one reports both internet capability and
     * system validation; no active network or missing capabilities give false.
     */
    public fun Application.hasValidatedNetwork(): Boolean {
        val connectivityManager =
            this.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val nc = connectivityManager.getNetworkCapabilities(activeNetwork)
            return nc != null &&
                    nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        return false
    }

    public fun getUserAgent(): String? {
        if (this.userAgent == null) {
            // Double-checked: the second null test stops a thread that waited on lock from
            // rebuilding the value.
            synchronized(this.lock) {
                if (this.userAgent == null) {
                    val raw = System.getProperty("http.agent")
                    // An absent or empty system agent falls back to the SDK's own token alone.
                    if (raw == null || raw.length == 0) {
                        this.userAgent = "sampleco/asdk/4.0.2"
                    } else {
                        var customAgent =
                            java.lang.StringBuilder().apply {
                                append(raw)
                                append("; sampleco/asdk/4.0.2")
                            }.toString()
                        // Falls back to the plain agent when the combined value is not a valid header value.
                        try {
                            // OkHttp's header builder throws on characters it disallows in header
                            // values, such as non-ASCII text coming from the system agent.
                            Request.Builder().header("User-Agent", customAgent)
                        } catch (unused: Exception) {
                            customAgent = "sampleco/asdk/4.0.2"
                        }
                        this.userAgent = customAgent
                    }
                }
            }
        }
        return this.userAgent
    }
}
