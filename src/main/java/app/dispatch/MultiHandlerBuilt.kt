package app.dispatch

import app.appgrid.DeferredAction
import android.util.Log
import androidx.compose.runtime.p
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.DelayRes
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.HttpCallback
import booster.request.RequestManager
import app.booster5.NodeProbeCallback

class MultiHandler : HttpCallback {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var flag: Boolean = false

    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    override fun onSuccess(result: HttpResult) {
        val body = result.content
        val code = result.code
        val message = result.msg
        if (HuHuSolteZo.isDebug) {
            val msg = "startPing body: " + body
            BoosterGlobals.callback?.invoke(4, "RequestManager", msg)
            val logger = BoosterGlobals.logger
            if (logger != null) {
                logger.i("RequestManager", msg)
            } else {
                Log.i("RequestManager", msg)
            }
        }
        try {
            val res = ApiNetwork.gson.fromJson(body, DelayRes::class.java)
            if (res == null) {
                val msg = "ping request failed, fromJson failed, code: $code, msg: $message"
                BoosterGlobals.callback?.invoke(6, "RequestManager", msg)
                val logger = BoosterGlobals.logger
                if (logger != null) {
                    logger.e("RequestManager", msg)
                } else {
                    Log.e("RequestManager", msg)
                }
                (primary as NodeProbeCallback).invoke(false, "fromJson failed, code: $code, msg: $message", null)
                return
            }
            if (!RequestManager.isSuccess(res.status)) {
                val error = "errorCode: " + res.status.code + ", errorMsg: " + res.status.msg
                val msg = "ping request failed, $error"
                BoosterGlobals.callback?.invoke(6, "RequestManager", msg)
                val logger = BoosterGlobals.logger
                if (logger != null) {
                    logger.e("RequestManager", msg)
                } else {
                    Log.e("RequestManager", msg)
                }
                (primary as NodeProbeCallback).invoke(false, error, null)
                return
            }
            val error = "errorCode: " + res.status.code + ", errorMsg: " + res.status.msg
            if (RequestManager.isLoginExpired(res.status)) {
                // Only one re-authentication attempt is made before giving up.
                if (!flag) {
                    val msg = "ping request failed, $error"
                    BoosterGlobals.callback?.invoke(4, "RequestManager", msg)
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.i("RequestManager", msg)
                    } else {
                        Log.i("RequestManager", msg)
                    }
                    (primary as NodeProbeCallback).invoke(false, error, null)
                    return
                }
                val token = tertiary as String
                val regionCode = secondary as String
                val probe = primary as NodeProbeCallback
                RequestManager.loginOrWait("ping", { p(26, token, regionCode, probe).invoke() }, DeferredAction(12, probe, error))
                return
            }
            if (res.region_item.isNotEmpty()
                && res.region_item[0].node.isNotEmpty()
                && secondary as String? == res.region_item[0].region_code
            ) {
                val node = res.region_item[0].node[0]
                val msg = "ping request success delay: $node"
                BoosterGlobals.callback?.invoke(3, "RequestManager", msg)
                val logger = BoosterGlobals.logger
                if (logger != null) {
                    logger.d("RequestManager", msg)
                }
                (primary as NodeProbeCallback).invoke(true, null, node)
                return
            }
            BoosterGlobals.callback?.invoke(6, "RequestManager", "ping request success, but node info is empty")
            val logger = BoosterGlobals.logger
            if (logger != null) {
                logger.e("RequestManager", "ping request success, but node info is empty")
            } else {
                Log.e("RequestManager", "ping request success, but node info is empty")
            }
            (primary as NodeProbeCallback).invoke(false, "node info is empty", null)
            return
        } catch (e: Exception) {
            val msg = "ping request error, code: $code, msg: $message, body: $body, error: $e"
            BoosterGlobals.callback?.invoke(4, "RequestManager", msg)
            val logger = BoosterGlobals.logger
            if (logger != null) {
                logger.i("RequestManager", msg)
            } else {
                Log.i("RequestManager", msg)
            }
            (primary as NodeProbeCallback).invoke(false, msg, null)
            return
        }
    }

    fun isLoaded(): Boolean {
        return synchronized(primary!!) {
            flag
        }
    }

    override fun onFailure(e: Exception) {
        val message = e.message.toString()
        val msg = "ping request failed, errorMsg: " + message
        BoosterGlobals.callback?.invoke(6, "RequestManager", msg)
        val logger = BoosterGlobals.logger
        if (logger != null) {
            logger.e("RequestManager", msg)
        } else {
            Log.e("RequestManager", msg)
        }
        (primary as NodeProbeCallback).invoke(false, message, null)
    }

    constructor(kind: Int, marker: Boolean) {
        when (kind) {
            2 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
                tertiary = ArrayList<Any?>()
                flag = true
                return
            }
        }
    }

    constructor()
}
