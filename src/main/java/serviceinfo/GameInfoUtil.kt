package serviceinfo

import booster.GameInfoParser
import com.obsator.booster.ServiceGameInfo
import com.obsator.booster.Zone

/** The game's package and current region, for logs (as GameInfoParser.describeGame gives it). */
fun ServiceGameInfo.describeRegion(): String = GameInfoParser.describeGame(this)

/** The zone's key (its name), as GameInfoParser.getZoneName gives it. */
fun Zone.getZoneName(): String = GameInfoParser.getZoneName(this)
