package booster.request

import android.net.Network

/**
 * 路由选择结果 —— 选中的网络（可为 null）及其原因。
 */
data class RouteSelectionResult(
    val network: Network?,
    val reason: String
)
