/*
 * Search response that Gson fills from JSON: a status code, a message read from "msg", and a list
 * of Item results.
 */
package com.jalravia.network.json

import com.google.gson.annotations.SerializedName

data class SearchOverseaMobileRsp(
    @SerializedName("code")
    val code: Int,

    @SerializedName("msg")
    val message: String,

    @SerializedName("items")
    val items: List<Item>
)
