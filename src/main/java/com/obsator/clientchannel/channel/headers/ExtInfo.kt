/*
 * Groups nullable location-service data with an extra string that defaults to empty.
 */
package com.obsator.clientchannel.channel.headers

data class ExtInfo(
    var lbsInfo: LbsInfo? = null,             // 位置服务信息
    var extInfo: String? = ""                 // 扩展信息
)
