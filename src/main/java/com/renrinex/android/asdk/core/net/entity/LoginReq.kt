package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

/**
 * guest_uid, guest_token and hdid default to empty, so callers may omit them.
 */
@Serializable
data class LoginReq(
        val account_id: String,
        val auth_token: String,
        val account_type: Int,
        /**
         *  额外参数
         */
        val ext_data: String,
        val guest_uid: String = "",
        val guest_token: String = "",
        val hdid: String = ""
)
{
    /** A login with a third-party account: [openId] and its [token] for login method [method]; [project_name] goes as ext_data. */
    constructor(openId: String, token: String, method: Int, project_name: String) :
        this(account_id = openId, auth_token = token, account_type = method, ext_data = project_name)
}
