/*
 * Holds the game, user and display values that MiniGameLauncher.launch receives for a game.
 */
package app.launch

data class MiniGameLaunchSpec(
    val gameName: String,
    val gameId: String,
    val gameUserId: String,
    val userSignature: String?,
    val orientation: Int?,
    val vendor: Int?,
    val gameIcon: String,
    val launchId: String?,
    val gameType: String,
    val commercialType: Int,
)
