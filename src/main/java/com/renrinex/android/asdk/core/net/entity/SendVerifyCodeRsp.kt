/*
 * Reply holding retcode and errmsg; neither has a default, so decoding needs both keys present.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class SendVerifyCodeRsp(
    val retcode: Int,
    val errmsg:String
)
