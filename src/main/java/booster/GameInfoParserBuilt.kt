package booster

import app.packagemap.PackageNameMapper
import app.serviceinfo.GameInfoUtilKt
import com.jalravia.network.json.Item
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.Zone

/**
 * Game info helpers the program calls. The localized parse of the other ServiceGameInfo copy
 * (presentationLanguage, GameCache) is set aside in GameInfoParser.kt; parseGameInfo here is the
 * built copy's parse (GameInfoUtilKt).
 */
object GameInfoParser {
    fun packageKeyOf(info: ServiceGameInfo): String =
        PackageNameMapper.resolveMainPackage(info.packageName)
    /** The key a boost admission attempt is held under (f.B/f.C): the manager's package key. */
    fun attemptKey(info: ServiceGameInfo): String = packageKeyOf(info)
    fun getZoneName(serverRegion: Zone): String = serverRegion.name
    fun describeGame(info: ServiceGameInfo): String =
        "${info.packageName} region: ${info.currentServer.display}"

    fun parseGameInfo(item: Item): ServiceGameInfo = GameInfoUtilKt.parseGameInfo(item)
}
