package app.dfm

import android.app.Application
import android.content.Context

/**
 * The SUD mini-game runtime that the dynamic feature module "plugin_sudgame_app" ships
 * (com.obsator.sudgame.runtime.SudMiniGameRuntime, loaded by MiniGameRuntimeHolder). The launch
 * (app.launch.ModuleInstallAction) attaches it to the application, prepares it and starts a game.
 */
interface MiniGameRuntime {
    fun attach(application: Application)

    fun prepare()

    fun start(
        context: Context,
        gameId: String,
        gameUserId: String,
        userSignature: String?,
        orientation: Int?,
        launchId: String,
        gameName: String,
        gameType: String,
    )

    /** The debug panel's start: the runtime answers [callback] with its game list (JSON text, or null). */
    fun start(context: Context, callback: (Any?) -> Unit)
}
