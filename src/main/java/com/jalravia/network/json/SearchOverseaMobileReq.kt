/*
 * Request body for an overseas mobile search; Gson writes each property under the snake_case JSON
 * key named by its SerializedName.
 */
package com.jalravia.network.json

import com.google.gson.annotations.SerializedName

data class SearchOverseaMobileReq(
    @SerializedName("terminal_type")
    val terminalType: String,
    @SerializedName("page_index")
    val pageIndex: Int,
    @SerializedName("search_word")
    val searchWord: String,
    @SerializedName("app")
    val app: String,
)
