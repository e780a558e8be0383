/*
 * Hosts the mini-game list as a Compose screen backed by a MiniGameViewModel shared at activity
 * scope, so its pending-launch state outlives this fragment's view. Each resume sends an
 * impression event and calls MiniGameAuthCodeBridge.prefetchEmpty. It then checks whether a launch
 * was waiting on the login page: it clears that flag, and either resumes or drops a stored game
 * and its attempt depending on the current login state.
 */
package com.obsator.page.minigame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.f1_2
import app.auth2.LoginManager
import com.obsator.page.BaseFragment
import app.report.ObsaTorReporter
import app.launch.MiniGameAuthCodeBridge
import app.launch.MiniGameViewModel

/**
 * 迷你游戏列表页
 * minigame fragment
 */
class MiniGameFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so other fragments in it see the same pendingGame,
     * pendingAttempt and waitingForLoginReturn.
     */
    private val viewModel by activityViewModels<MiniGameViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {

            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MiniGameScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val params = mapOf(
            "curpage" to "mini_game_list",
            "curlocation" to "scene",
            "pg_id" to "mini_game_list",
            "scene" to 9019.toString(),
            "report_element" to "scene",
            "event_code" to "dt_imp",
        )
        // Page fields travel in common; repo is left empty.
        ObsaTorReporter.reportEvent(
            event = "dt_imp/mini_game_list/scene",
            repo = emptyMap(),
            common = params
        )
        MiniGameAuthCodeBridge.prefetchEmpty()

        // 登录页返回后：登录成功则继续启动等待中的游戏，否则丢弃
        val miniGameViewModel = viewModel
        val isLoggedIn = LoginManager.isLoggedIn()
        val logger = miniGameViewModel.logger
        // The flag is cleared first, so a later resume without a new login trip does nothing here.
        if (miniGameViewModel.waitingForLoginReturn) {
            miniGameViewModel.waitingForLoginReturn = false
            val pendingGame = miniGameViewModel.pendingGame
            if (pendingGame != null) {
                val gameId = pendingGame.id
                val pendingAttempt = miniGameViewModel.pendingAttempt
                // The pending fields are cleared only when both the game and its attempt are
                // present. A game without an attempt is left in place.
                if (pendingAttempt != null) {
                    miniGameViewModel.pendingGame = null
                    miniGameViewModel.pendingAttempt = null
                    // The HostLogin stage, if the attempt has one, is closed with success matching
                    // the login state. The error code is passed in both cases.
                    pendingAttempt.getStage("HostLogin")?.finish(errorCode = "CLIENT_LOGIN_NOT_COMPLETED", success = isLoggedIn)
                    // When not logged in, the whole attempt fails with CLIENT_LOGIN_NOT_COMPLETED
                    // and the game is not launched.
                    if (!isLoggedIn) {
                        pendingAttempt.finish(false, "CLIENT_LOGIN_NOT_COMPLETED")
                        f1_2.v("onLoginPageReturn: login not completed, drop pending gameId=", gameId, logger, 4)
                        return
                    }
                    f1_2.v("onLoginPageReturn: login success, continue launch gameId=", gameId, logger, 4)
                    // When logged in, the launch continues with the same attempt whose HostLogin
                    // stage was just finished.
                    miniGameViewModel.launchGame(pendingGame, pendingAttempt)
                    return
                }
            }
        }
    }

}
