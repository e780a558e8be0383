/*
 * Holds the localized display fields of one game as cached by GameCache. applyTo copies them onto
 * a ServiceGameInfo, replacing name, tag, icon, tools, description, link and language, and keeps
 * every other field.
 */
package booster

import com.obsator.booster.GameTool
import com.obsator.booster.ServiceGameInfo

data class GamePresentation(
    val name: String,
    val tag: String,
    val description: String,
    val descriptionUrl: String,
    val icon: String,
    val tools: List<GameTool>,
    val language: String
) {
    fun applyTo(info: ServiceGameInfo): ServiceGameInfo {
        return info.copy(
            gameName = name,
            gameTag = tag,
            gameIcon = icon,
            gameTools = tools,
            gameDesc = description,
            gameDescUrl = descriptionUrl,
            presentationLanguage = language
        )
    }
}
