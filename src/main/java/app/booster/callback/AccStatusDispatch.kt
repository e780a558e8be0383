/*
 * Wraps one acceleration status event as a function: invoking it with an IAccStatusListener calls
 * onAccResume when kind is 0, onAccInterrupt when 1, and onAccFailure for any other value.
 */
package app.booster.callback

import com.seldenia.booster.api.IAccStatusListener

class AccStatusDispatch(
    val boosterId: String,
    val code: Int,
    val msg: String,
    /** 0: 断连后恢复, 1: 加速中断, else: 加速失败 */
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any {
        val listener = arg as IAccStatusListener
        when (kind) {
            0 -> listener.onAccResume(this.boosterId, this.code, this.msg)
            1 -> listener.onAccInterrupt(this.boosterId, this.code, this.msg)
            else -> listener.onAccFailure(this.boosterId, this.code, this.msg)
        }
        return Unit
    }
}
