package booster.request

/** 单个 socket 槽位的绑定统计 */
data class SocketBindStats(
    val protocol: String,
    val selectedNetwork: String,
    val socketIndex: Int?,
    var successCount: Int,
    var failCount: Int,
    var totalCount: Int,
    val lastErrorCode: Int? = null,
    var lastErrorMsg: String? = null,
    val firstBindTime: Long,
    var lastBindTime: Long
)
