package app.analytics

import app.access.AccessConfigProvider
import app.misc.DelegateHolder
import app.util4.ObjectWrapper
import callback.ResponseCallback
import gate.TimeGate
import java.util.LinkedHashMap

class ExpCallbacks(
    event: AnalyticsEvent?,
    val listener: TimeGate?,
    val errorHandler: ResponseCallback?,
    val failureListener: ObjectWrapper?,
    val resultListener: DelegateHolder?
) {

    companion object {
        val pendingGroups = LinkedHashMap<String, Any?>()
        /** The app's default channel config, as the start sets it (endpoint.ErrorReporter.defaultChannel). */
        val sharedCallback: AccessConfigProvider? get() = endpoint.ErrorReporter.defaultChannel
    }

    /**
     * Does nothing when no failure listener was given; otherwise its delegate must be a
     * (Any?, Any?) -> Any? function, or the cast throws.
     */
    fun dispatchError(code: Int, error: String) {
        failureListener?.let {
            (it.delegate as (Any?, Any?) -> Any?).invoke(code, error)
        }
    }

    /**
     * Same rule for the result listener, whose delegate must be a three-argument function (such as
     * a UiLambda); the event is passed through to it unchanged.
     */
    fun dispatchErrorWithRequest(event: AnalyticsEvent?, code: Int, error: String) {
        resultListener?.let {
            (it.delegate as (Any?, Any?, Any?) -> Any?).invoke(event, code, error)
        }
    }
}
