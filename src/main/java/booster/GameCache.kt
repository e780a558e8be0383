/*
 * Keeps the display data of games for one language at a time, keyed by package, and publishes the
 * whole map as a read-only StateFlow. cacheGameInfo accepts info only when its language equals the
 * region passed in, and it clears the map when that region changes. Lookups return null unless the
 * caller's region is the one cached. They map the package through PackageNameMapper before
 * reading. Every method locks on the object.
 */
package booster

import com.obsator.booster.ServiceGameInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.language.LanguageManager
import app.packagemap.PackageNameMapper

object GameCache {
    private val cacheFlow = MutableStateFlow(emptyMap<String, GamePresentation>())
    private var currentRegion: String? = null
    val cacheView = cacheFlow.asStateFlow()

    @Synchronized
    fun findGame(packageName: String): GamePresentation? {
        return findGameInRegion(packageName, LanguageManager.currentLanguage())
    }

    @Synchronized
    fun findGameInRegion(packageName: String, region: String): GamePresentation? {
        // A region mismatch gives null even if the key exists, because the map only holds entries
        // for currentRegion.
        if (currentRegion != region) return null
        return cacheFlow.value[PackageNameMapper.resolveMainPackage(packageName)]
    }

    @Synchronized
    fun cacheGameInfo(info: ServiceGameInfo, region: String) {
        // Info built for another language is dropped, so the map never mixes languages.
        if (info.presentationLanguage != region) return
        // A new language invalidates everything cached for the previous one.
        if (currentRegion != region) {
            currentRegion = region
            cacheFlow.value = emptyMap()
        }
        val cache = cacheFlow.value
        val key = GameInfoParser.packageKeyOf(info)
        // Assigning a new map, instead of mutating the old one, makes the StateFlow emit. A
        // repeated key replaces the older entry.
        cacheFlow.value = cache + (key to GamePresentation(
            name = info.gameName,
            tag = info.gameTag,
            description = info.gameDesc,
            descriptionUrl = info.gameDescUrl,
            icon = info.gameIcon,
            tools = info.gameTools.toList(),
            language = info.presentationLanguage
        ))
    }
}
