package com.seldenia.booster.utils

import com.google.gson.Gson

/**
 * The SDK's HTTP layer. The request loop with endpoint failover runs in DispatchTask; this object
 * holds what the SDK's requests and parsers share.
 */
object ApiNetwork {
    /** One Gson for every request body and response the SDK encodes or parses. */
    @JvmField
    val gson = Gson()
}
