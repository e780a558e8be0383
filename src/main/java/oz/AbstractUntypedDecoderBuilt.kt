package oz

import android.os.Bundle
import android.text.TextUtils
import app.bundle.AppUtils
import app.device.SettingsUtil
import app.ipc2.ReportUtils
import com.renrinex.android.asdk.base.ASDKException
import kotlin.math.min

/**
 * Static helpers the program calls: error texts for reports (class names, message chain, short
 * stack), the stored app heart-beat map, and the sign-in request bundle.
 */
abstract class AbstractUntypedDecoder {
    companion object {

        /**
         * With a cause, a null message on either side appears as the text "null", for example
         * "timeout/null". Without a cause, a null message gives "".
         */
        @JvmStatic
        fun getMessageChain(e: Throwable?): String {
            if (e == null) {
                return ""
            }
            return if (e.cause != null) e.message + '/' + e.cause?.message else e.message
                ?: ""
        }

        /**
         * Existing values under these three keys are overwritten.
         */
        @JvmStatic
        fun putErrorInfo(texts: LinkedHashMap<String, String>, e: Throwable?) {
            texts["return_code"] = getExceptionClassName(e)
            texts["error_msg"] = getMessageChain(e)
            texts["error_stack"] = getStackSummary(e)
        }

        @JvmStatic
        fun getHeartBeatMap(): HashMap<String, String>? {
            var string = ""
            return if (!TextUtils.isEmpty("last_app_heart_beat_map")) {
                string = SettingsUtil.getString(
                    app.AppUtils.getApplicationContext(),
                    "last_app_heart_beat_map"
                )?: ""
                // An empty stored string gives null rather than an empty map.
                if (!TextUtils.isEmpty(string)) AppUtils.jsonToMap(string) else null
            } else {
                null
            }
        }

        @Synchronized
        @JvmStatic
        fun putHeartBeatValue(key: String, value: String) {
            // The map is read, changed and written while holding the companion lock.
            // saveHeartBeatMap takes the same lock, and the nested call is reentrant.
            val map: HashMap<String, String> = getHeartBeatMap() ?: HashMap()
            // An empty value removes the key. If the key is absent, nothing is written.
            if (!TextUtils.isEmpty(value)) {
                map[key] = value
            } else if (map.containsKey(key)) {
                map.remove(key)
            } else {
                return
            }
            saveHeartBeatMap(map)
        }

        @Synchronized
        @JvmStatic
        fun saveHeartBeatMap(map: HashMap<String, String>?) {
            if (!TextUtils.isEmpty("last_app_heart_beat_map")) {
                SettingsUtil.putString(
                    app.AppUtils.getApplicationContext(),
                    "last_app_heart_beat_map",
                    AppUtils.mapToJsonString(map)
                )
            }
        }

        @JvmStatic
        fun createSignInBundle(nonce: String?): Bundle {
            val bundle = Bundle()
            val clientIdGoogleOAuthClient = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", clientIdGoogleOAuthClient)
            bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", nonce)
            bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
            bundle.putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE", "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")
            return bundle
        }

        /**
         * Null gives "0". With a cause the result is "outer.Class/inner.Class".
         */
        @JvmStatic
        fun getExceptionClassName(e: Throwable?): String {
            if (e == null) {
                return "0"
            }
            return if (e.cause != null) e.javaClass.name + '/' + e.cause?.javaClass?.name else e.javaClass.name
        }

        /**
         * Returns at most three frames of the exception, then a "caused by" line and at most three
         * frames of the cause. An ASDKException with no cause gives an empty string.
         */
        @JvmStatic
        fun getStackSummary(e: Throwable?): String {
            if (e == null) {
                return ""
            }
            if (e is ASDKException && e.cause == null) {
                return ""
            }
            val buffer = StringBuilder()
            val file: MutableSet<String> = mutableSetOf()
            val stackTrace = e.stackTrace
            for (index in 0 until min(a = 3, b = stackTrace.size)) {
                val str = stackTrace[index].toString()
                file.add(str)
                buffer.append(str)
                buffer.append("\n")
            }
            val cause = e.cause
            if (cause != null) {
                buffer.append("caused by ${cause.javaClass.name}\n")
                val trace2 = cause.stackTrace
                val end = min(a = 3, b = trace2.size)
                // Frames already listed for the outer exception are skipped
                for (index in 0 until end) {
                    val str2 = trace2[index].toString()
                    if (!file.contains(str2)) {
                        buffer.append(trace2[index].toString())
                        buffer.append("\n")
                    }
                }
            }

            // trim drops the newline after the last frame.
            return buffer.toString().trim()
        }

    }
}
