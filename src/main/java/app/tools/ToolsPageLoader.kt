package app.tools

import app.report.BannerSource
import app.result.ApiError
import app.result.ApiSuccess
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.compose.pages.tools.ToolsViewModel
import result.Empty
import result.Failure
import result.Loaded

/**
 * Loads the tools page's list (the server's tool list, "pz_gtl") into its view model's state: a
 * failed request gives Failure, no entries Empty, else the cards (Loaded) with refreshing over.
 * LoadContinuation / RefreshContinuation are the suspended forms of [load] and [refresh].
 */
class ToolsPageLoader(private val viewModel: ToolsViewModel) {

    /** Loads for [target] (null: the loader's own view model); [reason] is what asked for it. */
    suspend fun load(target: ToolsViewModel?, reason: RefreshReason?): Any? {
        val model = target ?: viewModel
        val state = model.state
        val logger = model.logger
        logger.log(4, "load, reason: $reason")
        val result = ToolsApi.fetchToolList()
        if (result is ApiError) {
            val reason = result.code
            val message = result.message
            logger.log(4, "handleLoadPageFail, fetch fail. reason: $reason, msg: $message")
            val error = Failure(Exception("fetch fail. reason: $reason, msg: $message"))
            // Bit 4: the refreshing flag is kept, the list is dropped.
            state.value = ToolsPageUiState.copy(state.value, error, 4)
            return Unit
        }
        if (result !is ApiSuccess<*>) {
            throw NoWhenBranchMatchedException()
        }
        val response = result.data as GetToolListRsp
        logger.log(4, "handleLoadPageSuccess, " + response.items.size)
        if (response.items.isEmpty()) {
            state.value = ToolsPageUiState.copy(state.value, Empty.INSTANCE, 4)
            return Unit
        }
        val page = BannerSource.tools_page
        val cards = ArrayList<ToolsItem>()
        // index counts every entry of the answer, dropped ones too, so a card's key keeps its
        // place in the answer.
        for ((index, data) in response.items.withIndex()) {
            val key = "${data.toolId}_$index"
            // Types 1 to 4 need their payload (profile, lottery, function grid, app grid); an
            // entry without it, or of another type, is skipped.
            val card: ToolItem? = when (data.type) {
                1 -> data.profileData?.let {
                    GameProfileItem(key, data.type, data.toolName, data.toolId, data.backgroundImage, data.ipImage,
                        data.patternImage, data.gameIconUrl, data.mainLink, page, it)
                }
                2 -> data.lotteryData?.let {
                    LotteryItem(key, data.type, data.toolName, data.toolId, data.backgroundImage, data.ipImage,
                        data.patternImage, data.gameIconUrl, data.mainLink, page, it)
                }
                3 -> data.functionData?.let {
                    FunctionGridItem(key, data.type, data.toolName, data.toolId, data.backgroundImage, data.ipImage,
                        data.patternImage, data.gameIconUrl, data.mainLink, page, it)
                }
                4 -> data.appData?.let {
                    AppGridItem(key, data.type, data.toolName, data.toolId, data.backgroundImage, data.ipImage,
                        data.patternImage, data.gameIconUrl, data.mainLink, page, it)
                }
                else -> null
            }
            if (card != null) {
                cards.add(card)
            }
        }
        state.value = ToolsPageUiState(Loaded.INSTANCE, cards, false)
        return Unit
    }

    /** Loads the page again for a pull to refresh. */
    suspend fun refresh(): Any? = load(null, RefreshReason.DO_REFRESH)
}
