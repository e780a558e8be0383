package booster

import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo

/**
 * A copy of this game info with other presentation texts (GamePresentation.applyTo): every other
 * field keeps its value.
 */
fun ServiceGameInfo.copy(
    gameName: String,
    gameTag: String,
    gameIcon: String,
    gameTools: List<GameTool>,
    gameDesc: String,
    gameDescUrl: String,
    presentationLanguage: String,
): ServiceGameInfo = ServiceGameInfo(
    gameId, gameNameAllLanguage, gameTagAllLanguage, gameIcon, zone, originGameTool, terminalList, weight,
    gameDescAllLanguage, gameDescUrl, androidInfo, packageName, downloadLink, channelPackageName, gameName, gameTag,
    gameDesc, ArrayList(gameTools), currentServer, gameIdInt, reportMap,
).also { it.presentationLanguage = presentationLanguage }
