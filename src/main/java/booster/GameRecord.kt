/*
 * Holds runtime data for one installed game: its zones, tools, the currently chosen server and a
 * free-form attribute map.
 */
package booster

import com.obsator.booster.GameTool
import com.obsator.booster.Zone
import app.packagemap.PackageNameMapper

class GameRecord(
    val gameId: String,
    val packageName: String,
    val zones: List<Zone>,
    val tools: List<GameTool>,
    @JvmField var currentServer: Zone

) {
    /**
     * A non-numeric id such as "abc" gives 0.
     */
    val numericId: Int = gameId.toIntOrNull() ?: 0

    val attributes: MutableMap<String, Any> = mutableMapOf()

    val packageKey: String
        get() = PackageNameMapper.resolveMainPackage(packageName)

}
