package com.seldenia.booster.dto

/**
 * 客户端配置。
 * @property ip 地址。
 * @property port 端口。
 * @property server_name 服务器名称。
 */
data class ClientConfig(
    val ip: String,
    val port: Int,
    val server_name: String,
    /** The entry's ports per transport; kcp is the KCP entry port. */
    val network_port: NetworkPort? = null,
)
