package com.obsator.rn.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * oversea game(mobile) list request bean.
 *
 * @property terminalType, device type.
 * @property pageIndex, request page index.
 * @property pageSize, request page size.
 * @property recommend, recommend flag.
 * @property app, app field.
 */
@Keep
data class GetOverseaMobileListReq(
    // JSON中的terminal_type字段，表示设备类型。
    @SerializedName("terminal_type")
    val terminalType: String,

    // JSON中的page_index字段，表示第几页。
    @SerializedName("page_index")
    val pageIndex: Int,

    // JSON中的page_size字段，表示每页包含的条目数。
    @SerializedName("page_size")
    val pageSize: Int,

    // JSON中的recommend字段。
    @SerializedName("recommend")
    val recommend: Int,

    // JSON中的app字段。
    @SerializedName("app")
    val app: String
)
