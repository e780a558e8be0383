package app.searchresult

import app.booster.ui2.Marker
import app.search.GameItemViewHolder
import com.obsator.booster.ServiceGameInfo

/**
 * What a search row hands its boost button as click listener: ToolButtonClickListener reads the
 * game and the row holder from it for the search_result download/boost reports. [flag] is passed
 * false by the search list and read by nothing.
 */
class SearchBoostCallback(
    val flag: Boolean,
    val gameInfo: ServiceGameInfo,
    val holder: GameItemViewHolder,
) : Marker
