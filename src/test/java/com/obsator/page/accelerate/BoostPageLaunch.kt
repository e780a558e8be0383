package com.obsator.page.accelerate

import android.content.Intent
import com.jalravia.network.json.Item
import com.obsator.booster.ServiceGameInfo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Test side: a game as the server's game list gives it, and the boost page opened for it with the extras its callers put. */
object BoostPageLaunch {
    @JvmStatic
    fun game(): ServiceGameInfo = booster.GameInfoParser.parseGameInfo(Item(
        gameId = "7", gameName = "{}", gameTag = "{}", gameTool = "[]", gameIcon = "",
        zone = "[{\"name\":\"hk\",\"display\":\"HK\"}]", weight = 0,
        terminalList = "{\"android\":{\"package_name\":\"com.example.game\",\"channel_package_name\":\"\",\"download_link\":\"\"}}",
    ))

    /** The page for [game]; with [startBoost] (extra_need_start_boost) it starts the boost itself. */
    @JvmStatic
    fun open(game: ServiceGameInfo, startBoost: Boolean): ActivityController<AccelerateResultActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AccelerateResultActivity::class.java)
            .putExtra("extra_game_info", game).putExtra("extra_need_start_boost", startBoost)
        return Robolectric.buildActivity(AccelerateResultActivity::class.java, intent)
    }
}
