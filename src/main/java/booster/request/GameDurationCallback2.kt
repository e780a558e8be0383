package booster.request

import activities.ActivityListener
import android.app.Activity
import android.util.Log
import app.booster5.EndpointType
import com.seldenia.booster.dto.DurationRes
import com.seldenia.booster.utils.AdDecision
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals
import com.seldenia.booster.utils.HttpCallback
import com.seldenia.booster.utils.HttpResult
import com.seldenia.booster.utils.SessionStore
import consumers.ValueConsumer
import guards.ValueGuard
import json.adapter.InstanceFactory
import json.adapter.InstanceProvider
import notifications.ValueBox
import visitors.ListenerVisitor

/**
 * One object serves four roles. Each method casts target to the type its role needs (EndpointType,
 * ValueConsumer, Activity or Class), so a target of any other type throws ClassCastException.
 */
class GameDurationCallback2(val target: Any) :
    HttpCallback,
    ValueConsumer<Any?>,
    InstanceFactory<Any?>,
    ListenerVisitor<ActivityListener> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        val consumer = target as ValueConsumer<ValueBox<Any?>>
        // A null value fails here, before anything reaches the consumer.
        ValueGuard.requireNonNull(value, "value is null")
        consumer.accept(ValueBox(value))
    }

    override fun onSuccess(result: HttpResult) {
        val body = result.content
        val httpCode = result.code
        val httpMsg = result.msg
        try {
            // Gson returns null for an empty body, so that case takes the fromJson-failed branch
            // rather than the catch.
            val durationRes: DurationRes? = ApiNetwork.gson.fromJson(body, DurationRes::class.java)
            if (durationRes == null) {
                val msg = "getGameDuration request failed, fromJson failed, code: $httpCode, msg: $httpMsg"
                val hook = BoosterGlobals.logHook
                if (hook != null) {
                    hook.invoke(6, "RequestManager", msg)
                }
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.e("RequestManager", msg)
                } else {
                    Log.e("RequestManager", msg)
                }
                reportLog(target as EndpointType, "fromJson failed, code: $httpCode, msg: $httpMsg", httpCode)
                return
            }
            val msg = "getGameDuration request success, duration_sec: ${durationRes.duration_sec}, member_duration_sec: ${durationRes.member_duration_sec}"
            val hook = BoosterGlobals.logHook
            if (hook != null) {
                hook.invoke(4, "RequestManager", msg)
            }
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("RequestManager", msg)
            } else {
                Log.i("RequestManager", msg)
            }
            // The session is cached before the listener runs, so it stays in place even if the
            // listener throws.
            SessionStore.cachedSession = AdDecision(durationRes.duration_sec, durationRes.member_duration_sec)
            val listener = target as EndpointType
            // businessStatus is null when the response carries no status.
            listener.invoke(true, durationRes.duration_sec, durationRes.member_duration_sec, errorCode = null, httpCode, businessStatus = durationRes.status?.code)
        } catch (e: Exception) {
            // Exceptions thrown by listener.invoke also land here and are reported through
            // reportLog with the response code.
            val log = buildString {
                append("getGameDuration request error, code: ")
                append(httpCode)
                append(", msg: ")
                append(httpMsg)
                append(", body: ")
                append(body)
                append(", error: ")
                append(e)
            }
            val hook = BoosterGlobals.logHook
            if (hook != null) {
                hook.invoke(4, "RequestManager", log)
            }
            if (BoosterGlobals.logger != null) {
                BoosterGlobals.logger!!.i("RequestManager", log)
            } else {
                Log.i("RequestManager", log)
            }
            reportLog(target as EndpointType, log, httpCode)
        }
    }

    override fun onFailure(e: Exception) {
        val errorMsg = e.message.toString()
        val msg = "getGameDuration request failed, errorMsg: $errorMsg"
        val hook = BoosterGlobals.logHook
        if (hook != null) {
            hook.invoke(6, "RequestManager", msg)
        }
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.e("RequestManager", msg)
        } else {
            Log.e("RequestManager", msg)
        }
        // -1 stands for no HTTP response. A null exception message is reported as the text "null".
        reportLog(target as EndpointType, errorMsg, -1)
    }

    override fun visit(listener: ActivityListener) {
        listener.onActivity(target as Activity)
    }

    override fun create(): Any? {
        val type = target as Class<*>
        try {
            return InstanceProvider.DEFAULT.newInstance(type)
        } catch (e: Exception) {
            // A failure to build the instance is rethrown unchecked, with the cause kept.
            throw RuntimeException(
                "Unable to create instance of $type. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }
}
