package com.obsator.booster

/**
 * 主动停止原因
 */
sealed class ConnectCloseReason {
    /**
     * 因失败关闭
     */
    data class CloseByFail(val connectFailureReason: ConnectFailureReason) : ConnectCloseReason()

    /**
     * 主动点击关闭
     */
    object ActiveClick : ConnectCloseReason()

    /**
     * 详情页关闭
     */
    object GameDetailStopClick : ConnectCloseReason()

    /**
     * 其他关闭行为
     */
    object ConnectOther : ConnectCloseReason()

    /**
     * 卸载
     */
    object UninstallApp : ConnectCloseReason()

    /**
     * 展示列表位点选择退出
     */
    object ShowNodeSelect : ConnectCloseReason()


    /**
     * 展示列表位点选择退出（按钮）
     */
    object ShowNodeSelectBtn : ConnectCloseReason()


    /**
     * 展示列表位点选择退出（其他）
     */
    object ShowNodeSelectOther : ConnectCloseReason()

    /**
     * 关闭其他时选择取消
     */
    object ShowCloseOtherSelectCancel : ConnectCloseReason()


    /** CloseByFail carries its failure, e.g. "CloseByFail-ConnectError-7"; the others give the class name. */
    fun string(): String {
        return when (this) {
            is CloseByFail -> "CloseByFail-" + connectFailureReason.string()
            else -> javaClass.simpleName
        }
    }
}
