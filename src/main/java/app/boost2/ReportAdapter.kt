/*
 * Turns an untyped three-argument call into a typed one: tag and kind are fixed when the adapter
 * is built, and each invoke casts its arguments to the types the chosen target expects.
 */
package app.boost2

import app.task2.RunnableTask
import booster.request.ReportDispatcher

/**
 * 按 kind 区分的 Boost 侧回调：
 * - 0：加速奖励回调投递到 [BoostRewardRetryManager.executor]；
 * - 其余：转发到 [ReportDispatcher]。
 */
class ReportAdapter(
    private val tag: String,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * For kind 0 this returns Unit without waiting for the task's result; for other kinds it
     * returns whatever tryEnqueue returns.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            0 -> {
                // arg1 may be null, but arg2 and arg3 must be a non-null String and Boolean, or
                // the cast throws.
                BoostRewardRetryManager.executor.execute(
                    RunnableTask(9, arg1 as Int?, arg2 as String, tag, arg3 as Boolean),
                )
                Unit
            }
            else -> ReportDispatcher.tryEnqueue(tag, arg1 as String, arg2 as Map<String, Any>, arg3 as Long)
        }
    }
}
