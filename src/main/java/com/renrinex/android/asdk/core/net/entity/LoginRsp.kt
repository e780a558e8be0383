package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

/**
 * Data class to store user login data.
 * ```
{
    "retcode": 0,
    "errmsg": "",
    "user": {
        "uid": 8,
        "nickname": ""
    }
}
```
 */
@Serializable
data class LoginRsp(
    val retcode: Int,
    val errmsg: String,
    val user: UserInfo? = null,
    val token: String = ""
)
