// Stand-in for the SUD mini-game runtime that the dynamic feature module plugin_sudgame_app ships
// over the SUD game engine (neither is rebuilt; app.dfm.MiniGameRuntimeHolder loads this class by
// name). It runs no game: it keeps the game it started and ends the launch that started it as the
// engine reports a game up: the launch's tracker (by its launch id) reports the result.
package com.obsator.sudgame.runtime

import android.app.Application
import android.content.Context
import app.dfm.MiniGameRuntime
import app.report.MiniGameReporter

class SudMiniGameRuntime : MiniGameRuntime {
    /** The id of the game started last (null before the first). */
    var startedGame: String? = null
        private set

    override fun attach(application: Application) {}

    override fun prepare() {}

    override fun start(
        context: Context,
        gameId: String,
        gameUserId: String,
        userSignature: String?,
        orientation: Int?,
        launchId: String,
        gameName: String,
        gameType: String,
    ) {
        startedGame = gameId
        MiniGameReporter.findAttempt(launchId)?.finish(true)
    }

    /** The engine's game list: the stand-in has none. */
    override fun start(context: Context, callback: (Any?) -> Unit) = callback(null)
}
