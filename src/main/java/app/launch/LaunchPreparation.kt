package app.launch

import android.util.Log
import app.booster3.MiniGameApi
import app.result.ApiError
import app.result.ApiSuccess

/**
 * Readies a mini game on the server beside its launch (PrepareCoroutine awaits it before reading
 * the play history). Reading taken: the game's play-info request (get_mini_game_playinfo) under
 * the game user id that the view model resolves, as queryCommercialType sends it; its answer is
 * only logged.
 */
object LaunchPreparation {
    suspend fun ensureReady(viewModel: MiniGameViewModel, gameId: String) {
        val gameUserId = viewModel.getMiniGameUniqueId(gameId)
        // A blank identity is never sent to the play-info request.
        if (gameUserId.isBlank()) {
            viewModel.logger.log(Log.INFO, "ensureReady: gameId=$gameId skipped, empty identity")
            return
        }
        when (val response = MiniGameApi.fetchPlayInfo(gameId, gameUserId)) {
            is ApiSuccess -> viewModel.logger.log(Log.INFO, "ensureReady: gameId=$gameId play info ready")
            is ApiError -> viewModel.logger.log(
                Log.INFO,
                "ensureReady: gameId=$gameId play info failed code=${response.code} msg=${response.message}"
            )
        }
    }
}
