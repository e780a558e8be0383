/*
 * Keeps the saved locals and progress of VipRechargeViewModel.fetchAllData between suspensions,
 * and re-enters that function on resume.
 */
package vip.recharge

import app.account.GameSyncRepository

/**
 * Continuation state for [VipRechargeViewModel.fetchAllData].
 */
class ResumeContinuation(
    val viewModel: VipRechargeViewModel,
    completion: dc0.c_2?
) : dc0.c_2(completion) {
    
    var state: GameSyncRepository? = null
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var block: (() -> Any?)? = null
    var result: Any? = null
    var label = 0
    var elapsed = 0L

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // Stores the resumed value, sets the sign bit of label, then calls fetchAllData with this
        // same object.
        label = label or Integer.MIN_VALUE
        return viewModel.fetchAllData(this)
    }
}
