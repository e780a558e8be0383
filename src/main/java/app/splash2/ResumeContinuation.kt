/*
 * Continuation for CarrierTabMediator.settleFling: when resumed, it records the value, sets the
 * sign bit of flags and calls settleFling again with null arguments and itself. The call therefore
 * proceeds from the fields held here rather than from its arguments.
 */
package app.splash2

import app.carrier.CarrierTabMediator
import kotlin.coroutines.Continuation

class ResumeContinuation(completion: Continuation<Any?>?) : dc0.c_2(completion) {
    var owner: CarrierTabMediator? = null

    var seqRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null

    var timeRef: kotlin.jvm.internal.Ref.FloatRef? = null

    var adSession: SessionState? = null

    var countRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null

    var result: Any? = null

    var flags: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        // Sign bit marks a resumed call before re-entering the suspending function.
        flags = flags or Int.MIN_VALUE
        return CarrierTabMediator.settleFling(null, null, null, null, null, 0L, this)
    }
}
