package com.renrinex.android.asdk.core.net.entity

import com.renrinex.android.asdk.channel.web.WebChannel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 支付渠道信息
 */
@Serializable
data class PayChannelInfo(
    val id: Long = 0L,
    /// 支付渠道名称
    val name: String = "",
    /// 支付渠道描述
    val desc: String = "",
    /// 支付渠道图标
    val icon: String = "",
    /// 初始化参数
    @SerialName("init_params")
    val initParams: Map<String, String>? = null,
    /// 渠道类
    @SerialName("class_name")
    val className: String = WebChannel::class.java.name,
    /// 验证状态
    @SerialName("verify_status")
    val verifyStatus: Int = 0,
)
