package com.obsator.page.minigame

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.u
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.banner2.playingTabs
import app.compose.HistoryComposable
import app.launch.LaunchStepCoroutine
import app.launch.MiniGameEventHandler
import app.launch.MiniGameViewModel
import app.launch.ModuleInstallAction
import app.launch.SwitchLambda
import app.ui.retry.CosUploader
import app.ui.retry.RetryActionBar
import kotlinx.coroutines.launch

/**
 * The mini-game page: loads the page data when it first shows, keeps the page and login state,
 * starts each launch the view model prepares through the fragment's launcher (SwitchLambda 26,
 * which needs the fragment's context), and composes the page's lists.
 */
@Composable
fun MiniGameScreen(viewModel: MiniGameViewModel) {
    val view = currentComposer.consume(LocalView)
    val page = viewModel.pageState.collectAsState().value
    viewModel.isLoggedIn.collectAsState()
    LaunchedEffect(viewModel) {
        LaunchStepCoroutine(1, viewModel).invoke(this)
    }
    LaunchedEffect(viewModel, view) {
        viewModel.launchRequests.collect { spec ->
            val fragment = FragmentManager.findFragment<MiniGameFragment>(view)
            SwitchLambda(fragment, 26).invoke(spec)
        }
    }
    // An error page is the no-network view, whose retry loads the page again (as the other
    // version's screen, MiscUtils.LogConfigBody, maps it).
    if (page.isError) {
        val retry = { viewModel.viewModelScope.launch { LaunchStepCoroutine(1, viewModel).invoke(this) } }
        RetryActionBar.showRetryBar(CosUploader.NETWORK_ERROR, retry, null, null, null, currentComposer as u, 0, 0x1c)
        return
    }
    // The page body as the other version's screen composes it: the home sections, then "what we
    // are playing" by category tab (the first until one is picked); their events go to the view
    // model.
    val onEvent = remember(viewModel) { MiniGameEventHandler(viewModel, 0) }
    val hasHistory = page.whatWeArePlaying.isNotEmpty()
    HistoryComposable(hasHistory, page.visibleList, onEvent).invoke(currentComposer, 0)
    val tab = page.tab ?: playingTabs(page.whatWeArePlaying).firstOrNull()
    ModuleInstallAction(hasHistory, tab, page, onEvent, viewModel).invoke(currentComposer, 0)
}
