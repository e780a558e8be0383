package com.obsator.page.minigame

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import app.launch.LaunchStepCoroutine
import app.launch.MiniGameViewModel
import app.launch.SwitchLambda

/**
 * The mini-game page: loads the page data when it first shows, keeps the page and login state,
 * and starts each launch the view model prepares through the fragment's launcher (SwitchLambda 26,
 * which needs the fragment's context).
 */
fun MiniGameScreen(viewModel: MiniGameViewModel) {
    val view = currentComposer.consume(LocalView)
    viewModel.pageState.collectAsState()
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
}
