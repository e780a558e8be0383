package com.obsator.rn.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * a game item.
 *
 * @property name, game name.
 * @property packageName, game's package name.
 * @property iconUrl, logo's url of a game.
 * @property supportedCountries, game support or not in which country.
 */
@Keep
data class GameItem(
    // JSON中的name字段，表示游戏的名称。
    @SerializedName("name")
    val name: String,

    // JSON中的package_name字段，表示游戏的包名。
    @SerializedName("package_name")
    val packageName: String,

    // JSON中的icon字段，表示游戏的图标URL。
    @SerializedName("icon")
    val iconUrl: String,

    // JSON中的url字段，表示游戏的下载URL。
    @SerializedName("url")
    val downloadUrl: String,

    // JSON中的sort字段，表示游戏的排序。
    @SerializedName("sort")
    val sortOrder: Int,

    // JSON中的country字段，表示支持的国家（地区）。
    @SerializedName("country")
    val supportedCountries: String,

    // JSON中的first_category字段，表示游戏的一级游戏类型。
    @SerializedName("first_category")
    val firstCategory: String,

    // JSON中的second_category字段，表示游戏的二级游戏类型。
    @SerializedName("second_category")
    val secondCategory: String,

    // JSON中的remark字段，表示游戏的备注。
    @SerializedName("remark")
    val remark: String
)
