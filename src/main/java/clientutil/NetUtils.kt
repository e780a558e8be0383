/*
 * Collects device and network identifiers: a device ID for a SIM slot through a chain of telephony
 * lookups, the first non-loopback IPv4 address of an up interface, the public IP from an ordered
 * list of lookup endpoints, and the MD5 hex digest of a file. Every method is stateless; the only
 * shared data is ipUrls, which getPublicIp walks by index and parses according to position.
 * Failures are caught and become an empty string or null, and errors go to ClientChannelLog's
 * logger when one is set and to Android's Log otherwise.
 */
package clientutil

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Method
import java.math.BigInteger
import java.net.NetworkInterface
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import androidx.core.content.ContextCompat

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

object NetUtils {

    /**
     * getPublicIp tries these in order and parses by position: entries 0 and 1 hold a JSON object
     * with a "cip" field inside other text, and entry 2 is plain JSON with an "ip" field.
     */
    @JvmField
    val ipUrls = arrayOf("https://pv.sohu.com/cityjson",
        "https://pv.sohu.com/cityjson?ie=utf-8",
        "https://ip.chinaz.com/getip.aspx")

    /**
     * 去除字符串首尾的双引号
     */
    fun formatResultString(resultStr: String?):String{
        var result = resultStr
        try {
            // A single-character input "\"" both starts and ends with a quote, so substring(1, 0)
            // throws; the catch then returns the input unchanged. "\"abc\"" becomes "abc".
            if (!result.isNullOrEmpty()) {
                if (result.startsWith("\"") && result.endsWith("\"")) {
                    result = result.substring(1, result.length - 1)
                }
            }
        } catch (e: Exception) {
            val em = e.message ?: ""
            ClientChannelLog.logger?.error("ClientChannel|d", em) ?:Log.e("ClientChannel|d", em)
        }
        return result ?:""
    }

    /**
     * Unlike getLocationManager, there is no null check, so a missing service makes the cast throw
     * instead of returning null.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * 获取IMEI，先通过getImei反射获取，失败后依次尝试getDeviceId等方式
     * @return IMEI
     */
    @SuppressLint("ServiceCast")
    fun getImei(context: Context, simIdx: Int): String {
        // Without READ_PHONE_STATE every lookup below is skipped and the result is "".
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        var imeiParam: String? = null
        // Step 1 runs only on API 26 and above: getImei(int) is looked up by reflection and
        // invoked for simIdx.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val iTelephony = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE)

                // 反射获取getImei方法 api>=26
                var getImeiMethod: Method? = null

                if (iTelephony is TelephonyManager) {
                    getImeiMethod = iTelephony.let {
                        it.javaClass.getMethod("getImei", Int::class.java)
                    }
                }

                // 反射调用 api>=26
                var param: Any? = null

                getImeiMethod?.let {
                    param = it.invoke(iTelephony, simIdx)
                }

                if (param is String) {
                    imeiParam = param?.toString()
                }
            } catch (e: Exception) {
                // A failure leaves "", which the next check treats the same as null and so falls
                // through to the getDeviceId attempts.
                imeiParam = ""
            }
        }
        if (null == imeiParam || imeiParam.isEmpty()) {
            // Step 2 tries getDeviceId(simIdx). A result is kept only if it has at least 15
            // characters; a non-empty shorter one is dropped without trying the reflective
            // variant.
            val tmpImei: String = try {
                (context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).getDeviceId(simIdx)
            } catch (e: Throwable) {
                ""
            }

            // The direct call came back empty, so the same getDeviceId(int) is tried again through
            // reflection, with the same 15-character minimum.
            if (tmpImei.isEmpty()) {
                var imeiParam3 = ""
                try {
                    val iTelephony = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    imeiParam3 =
                        iTelephony.javaClass.getMethod("getDeviceId", Int::class.java)
                            .invoke(iTelephony, simIdx).toString()
                } catch (e: Throwable) {
                }

                if (imeiParam3.isNotEmpty() && imeiParam3.length >= 15) {
                    imeiParam = imeiParam3
                }
            } else if (tmpImei.length >= 15) {
                imeiParam = tmpImei
            }
        }

        // Step 3 reads the system property "ril.gsm.imei" by reflecting on
        // SystemProperties.get(key, default), with "" as the default.
        if (null == imeiParam || imeiParam.isEmpty()) {
            imeiParam = ""
            try {
                val c = Class.forName("android.os.SystemProperties")
                val get = c.getMethod("get", String::class.java, String::class.java)
                // The static method is invoked with the Class object as receiver; for a static
                // method that receiver is ignored.
                imeiParam = get.invoke(c, "ril.gsm.imei", "") as String
            } catch (e: Exception) {
            }
        }
        // Step 4 uses the no-argument deviceId, which does not pick a SIM slot.
        if (null == imeiParam || imeiParam.isEmpty()) {
            imeiParam = ""
            try {
                imeiParam = (context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
            } catch (e: Throwable) {
            }

            // If the emptiness check itself throws, the fallback is skipped and the current value
            // is kept.
            if (try {
                    TextUtils.isEmpty(imeiParam)
                } catch (e: Exception) {
                    false
                }
            ) {
                // Step 5, the last resort, asks for the default SIM's device ID.
                imeiParam = getDeviceIdFallback(context)
            }
        }

        return imeiParam ?: ""
    }

    /**
     * 通过反射获取默认SIM卡的设备ID
     */
    fun getDeviceIdFallback(context: Context): String {
        try {
            val manager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // getDefaultSim is read through getDeclaredMethod, and its result is passed straight
            // back as the slot argument of getDeviceId(int); any Throwable along the way gives "".
            val smobile = TelephonyManager::class.java.getDeclaredMethod("getDefaultSim").invoke(manager)
            val result = TelephonyManager::class.java.getDeclaredMethod("getDeviceId", Int::class.javaPrimitiveType)
                .invoke(manager, smobile).toString()

            return result
        } catch (throwable: Throwable) {
        }
        return ""
    }


    /**
     * 计算本地的内网IP地址
     * IPv6地址会被跳过
     *
     * @return 内网IP地址
     */
    fun getLocalIp(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val ni = interfaces.nextElement()
                if (!ni.isUp) continue
                val addresses = ni.inetAddresses
                while (addresses.hasMoreElements()) {
                    val ia = addresses.nextElement()
                    if (!ia.isLoopbackAddress) {
                        val hostAddress = ia.hostAddress
                        // IPv6 text forms contain ':', so the first IPv4 address found is
                        // returned; which one that is depends on the order interfaces are
                        // enumerated.
                        if (hostAddress.indexOf(':') < 0)
                            return hostAddress
                    }
                }
            }
        } catch (e: Exception) {
            val em = e.message ?: ""
            ClientChannelLog.logger?.error("ClientChannel|d", em) ?: Log.e("ClientChannel|d", em)
        }
        return ""
    }

    /**
     * 获取当前文件的md5值
     */
    fun getFileMd5(file: File): String? {
        // Directories and missing paths return null before any stream is opened.
        if (!file.isFile) {
            return null
        }
        var digest: MessageDigest? = null
        var `in`: FileInputStream? = null
        val buffer = ByteArray(1024)
        var len: Int = 0
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            do {
                // Reads in chunks of at most 1024 bytes until read returns -1, feeding each chunk
                // into the digest.
                len = `in`!!.read(buffer, 0, 1024)
                if (len == -1) {
                    break
                }
                digest.update(buffer, 0, len)
            } while (true)
            `in`!!.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while reading returns null, and the finally block still closes the
            // stream.
            return null
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        val md5 = digest!!.digest()
        // BigInteger drops leading zero digits, so the hex string is left-padded to 32 characters;
        // a digest whose first byte is 0x0a prints as 31 hex digits starting with "a" and gets one
        // "0" in front.
        val bi = BigInteger(1, md5)
        val sb = StringBuilder(bi.toString(16))
        while (sb.length < 32) {
            sb.insert(0, "0")
        }
        return sb.toString()
    }

    /**
     * 获取LocationManager，获取不到时返回null
     */
    fun getLocationManager(context: Context): LocationManager? {
        if (context.getSystemService(Context.LOCATION_SERVICE) == null) {
            ClientChannelLog.logger?.debug("ClientChannel|LbsUtil", "get location manager context is null.")
                ?: Log.d("ClientChannel|LbsUtil", "get location manager context is null.")
            return null
        }
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }


    /**
     * 获取外网IP地址
     */
    fun getPublicIp(index: Int): String {
        // A network call is never made on the main thread; the method returns "" there.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            return ""
        }
        // Ends the recursion: each failure moves to index + 1, so at most three endpoints are
        // tried before "" is returned.
        if (index >= 3) {
            return ""
        }
        try {
            val url = URL(ipUrls[index])
            val request = Request.Builder().url(url.toString()).get().build()
            // A new client is built on each call, with 5000 ms connect, read and write timeouts.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(5000, TimeUnit.MILLISECONDS)
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .writeTimeout(5000, TimeUnit.MILLISECONDS)
                .build()

            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                response.body?.close()
                // A non-success status closes the body and moves on to the next endpoint.
                return getPublicIp(index + 1)
            }
            var ipStr: String? = null
            response.body?.let {
                ipStr = it.string()
            }
            if (ipStr.isNullOrEmpty()) {
                return getPublicIp(index + 1)
            }
            when (index) {
                0, 1 -> {
                    // Takes the text from the first "{" through the first "}". For `var c =
                    // {"cip": "x"};` it parses {"cip": "x"} and returns "x"; this works only when
                    // the object contains no nested braces.
                    val startIdx = ipStr!!.indexOf("{")
                    val endIdx = ipStr!!.indexOf("}")
                    val extra = JSONObject(ipStr!!.substring(startIdx, endIdx + 1))
                    return extra.getString("cip")
                }
                2 -> {
                    val jsonObject = JSONObject(ipStr.toString())
                    return jsonObject.getString("ip")
                }
                else -> {
                }
            }
        } catch (e: Throwable) {
            val em = "Get out net ip exception. " + e.message
            ClientChannelLog.logger?.error("ClientChannel|d", em) ?:Log.e("ClientChannel|d", em)
        }
        // Reached after an exception or an index outside 0 to 2, so the next endpoint is tried.
        return getPublicIp(index + 1)
    }
}
