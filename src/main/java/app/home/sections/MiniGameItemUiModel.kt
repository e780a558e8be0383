/*
 * Holds a mini-game's id, name and description, with optional icon, cover, media info,
 * orientation, vendor and type fields.
 */
package app.home.sections

import com.obsator.booster.pb.pz_config.nano.MediaInfo

data class MiniGameItemUiModel(
    val id: String,
    val icon: String = "",
    val name: String,
    val desc: String,
    val cover: String = "",
    val orientation: Int = 0,
    val vendor: Int = 0,
    val mediaInfo: MediaInfo? = null,
    val gameType: String = "",
    val commercialType: Int = 0,
)
