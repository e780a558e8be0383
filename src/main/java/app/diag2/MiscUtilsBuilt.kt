package app.diag2

import android.util.Log
import com.google.gson.JsonSyntaxException
import com.tencent.tddiag.protocol.ClientInfo
import com.tencent.tddiag.protocol.ReqGetLogConfig
import com.tencent.tddiag.protocol.RspGetLogConfig
import app.report5.ReportHook
import diag.report.DiagCore
import fn.JsonUtils

/**
 * Holds only static helpers in its companion.
 */
abstract class MiscUtils : ReportHook {

    companion object {

        @JvmStatic
        fun fetchLogConfig(
            appId: String,
            appKey: String,
            clientInfo: ClientInfo?,
            isColorState: Boolean,
            version: String
        ): RspGetLogConfig {
            val ncLaunchCheckResult = ReqGetLogConfig()
            ncLaunchCheckResult.clientInfo = clientInfo
            ncLaunchCheckResult.isColorState = isColorState
            // Every request takes a new sequence number from the shared counter, even if the call
            // later fails.
            ncLaunchCheckResult.seq = JsonUtils.seq.getAndIncrement()
            ncLaunchCheckResult.timestamp = JsonUtils.now()
            ncLaunchCheckResult.version = version
            val json = JsonUtils.toJson(ncLaunchCheckResult)
            // The headers are derived from the serialized body, so the json string sent must be
            // the same one passed here.
            val map = JsonUtils.buildHeaders(appId, appKey, json)
            val message = "getLogConfig req=$json"
            val tdDiagUserInfoViewModel2 = DiagCore.loggerAdapter
            if (tdDiagUserInfoViewModel2 != null) {
                tdDiagUserInfoViewModel2.printDiagnoseLog("tddiag.config", message, null)
            } else {
                Log.i("tddiag.config", message)
            }
            val postwithfmtKt2 = JsonUtils.post(
                "log_config/trpc.rconfig.log_task_svr.GetLogConfigService/GetLogConfig",
                map,
                json,
                0
            )
            val message2 = "getLogConfig rsp=$postwithfmtKt2"
            val tdDiagUserInfoViewModel = DiagCore.loggerAdapter
            if (tdDiagUserInfoViewModel != null) {
                tdDiagUserInfoViewModel.printDiagnoseLog("tddiag.config", message2, null)
            } else {
                Log.i("tddiag.config", message2)
            }
            try {
                return JsonUtils.fromJson(
                    postwithfmtKt2,
                    RspGetLogConfig::class.java
                ) as RspGetLogConfig
            } catch (jsonsyntaxException: JsonSyntaxException) {
                // The rethrown message carries the raw response text, so parse failures can be
                // matched to what the server sent.
                throw JsonSyntaxException("${jsonsyntaxException.message} rsp=$postwithfmtKt2")
            }

        }

        @JvmStatic
        fun concatWithError(prefix: String, error: Throwable): String {
            return StringBuilder(prefix).append(error).toString()
        }

        @JvmStatic
        fun getIntField(data: Any, fieldKey: String): Int? {
            // Only fields declared on the runtime class itself are found, not inherited ones. A
            // missing field gives null.
            val field = runCatching {
                data.javaClass.getDeclaredField(fieldKey).also { it.isAccessible = true }
            }.getOrNull() ?: return null
            // Only a primitive int field matches. A boxed Integer field gives null.
            return if (field.type == Int::class.javaPrimitiveType) field.getInt(data) else null
        }

        @JvmStatic
        fun getStringField(data: Any, fieldKey: String): String? {
            val field = runCatching {
                data.javaClass.getDeclaredField(fieldKey).also { it.isAccessible = true }
            }.getOrNull() ?: return null
            return if (field.type == String::class.java) field.get(data) as? String else null
        }

    }
}
