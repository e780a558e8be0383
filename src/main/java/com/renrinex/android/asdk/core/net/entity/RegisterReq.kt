/*
 * Holds the account registration fields that are serialized into a request.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The login ID and verification code are serialized under snake_case names.
 */
@Serializable
data class RegisterReq(
    @SerialName("login_id")
    val loginId: String,
    val mail: String,
    @SerialName("verify_code")
    val verifyCode: String,
    val password: String,
)
