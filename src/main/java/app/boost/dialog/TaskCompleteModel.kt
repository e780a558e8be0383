package app.boost.dialog

/** 任务完成弹窗的展示数据. */
data class TaskCompleteModel(
    /** 本次任务获得的奖励时长, 没有则为 null */
    val earnedTimeRaw: String?,
    /** 下一档的观看提示文案, 仅未全部完成时使用 */
    val nextWatchText: String?,
    /** 下一档的奖励时长, 仅未全部完成时使用 */
    val nextRewardTimeRaw: String?,
    /** 是否已全部完成任务 */
    val allTasksDone: Boolean,
) {
    /** Whether the continue button is blocked: with every task done it only closes the dialog. */
    @JvmField
    val blocked: Boolean = allTasksDone

    /**
     * Prints all four fields under the name Model; null fields print as the text null.
     */
    override fun toString(): String =
        "Model(earnedTimeRaw=$earnedTimeRaw, nextWatchText=$nextWatchText, " +
                "nextRewardTimeRaw=$nextRewardTimeRaw, allTasksDone=$allTasksDone)"
}
