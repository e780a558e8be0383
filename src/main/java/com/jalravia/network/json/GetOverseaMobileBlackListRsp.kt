/*
 * Response model whose package_black_list array of strings decodes into packageBlackList,
 * alongside the usual code and msg fields.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOverseaMobileBlackListRsp(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val message: String,
    @SerializedName("package_black_list")
    val packageBlackList: List<String>
)
