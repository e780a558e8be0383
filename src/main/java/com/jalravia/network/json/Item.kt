/*
 * Gson model of one entry in the Item lists, where terminal_list arrives as one string and only
 * gameDesc is nullable.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Item(
    @SerializedName("game_id")
    var gameId: String,

    @SerializedName("game_name")
    val gameName: String,

    @SerializedName("game_tag")
    val gameTag: String,

    @SerializedName("game_tool")
    val gameTool: String,

    @SerializedName("game_icon")
    val gameIcon: String,

    @SerializedName("zone")
    val zone: String,

    @SerializedName("terminal_list")
    var terminalList: String,

    @SerializedName("weight")
    val weight: Int,

    @SerializedName("game_desc")
    val gameDesc: String? = null

)
