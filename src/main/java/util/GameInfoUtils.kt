package util

import booster.GameRecord
import com.obsator.booster.ServiceGameInfo

object GameInfoUtils {
    /**
     * The game as its booster record now has it: the record is built from the same game
     * (BoosterSessions.createManager) and only its current server (the selected node) changes
     * afterwards, so that is what is taken over.
     */
    @JvmStatic
    fun withRecord(info: ServiceGameInfo, record: GameRecord): ServiceGameInfo =
        ServiceGameInfo(
            info.gameId, info.gameNameAllLanguage, info.gameTagAllLanguage, info.gameIcon, info.zone,
            info.originGameTool, info.terminalList, info.weight, info.gameDescAllLanguage, info.gameDescUrl,
            info.androidInfo, info.packageName, info.downloadLink, info.channelPackageName, info.gameName,
            info.gameTag, info.gameDesc, info.gameTools, record.currentServer, info.gameIdInt, info.reportMap,
        )
}
