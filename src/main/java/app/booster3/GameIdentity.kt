/*
 * Resolves the user id sent for mini games. A game unique id stored by setGameUniqueId comes
 * first, then an id cached from an earlier final decision. Otherwise e.d is asked, given the e.c()
 * value, a stored id and the normalized Android ID. Both methods are synchronized on the instance,
 * so a resolution and an update never interleave.
 */
package app.booster3

import android.provider.Settings
import app.device.SettingsUtil
import app.init.AppBootstrap
import deviceid.AndroidIds

class GameIdentity {
    @Volatile
    private var gameUniqueId: String? = null
    @Volatile
    private var cachedUserId: String? = null

    // Order: stored game unique id, cached final user id, then a freshly resolved decision.
    @Synchronized
    fun getUserId(): String {
        // The blank check applies only to the stored value, because the in-memory id is already
        // trimmed and non-empty.
        val gameId = gameUniqueId ?: SettingsUtil.getString(AppBootstrap.getContext(), KEY_GAME_UNIQUE_ID)
            ?.takeIf { value -> value.isNotEmpty() && !value.isBlank() }
        gameId?.let { value ->
            return value
        }
        cachedUserId?.let { value ->
            return value
        }
        val provided = com.bumptech.glide.e.c()
            .takeIf { id -> id.isNotEmpty() }
        val restored = SettingsUtil.getString(AppBootstrap.getContext(), KEY_STABLE_USER_ID)
            ?.takeIf { value -> value.isNotEmpty() && !value.isBlank() }
        val resolved = com.bumptech.glide.e.d(
            provided,
            restored,
            AndroidIds.normalize(
                Settings.Secure.getString(
                    AppBootstrap.getContext().getContentResolver(),
                    "android_id"
                ).orEmpty()
            )
        )
        // The id is persisted only when the decision asks for it and cached only when it is final,
        // so a non-final id is recomputed on every call.
        if (resolved.shouldPersist) {
            AppBootstrap.getContext().getSharedPreferences(PREFS_NAME, 0).edit()
                .putString(KEY_STABLE_USER_ID, resolved.userId).apply()
        }
        if (resolved.isFinal) {
            cachedUserId = resolved.userId
        }
        return resolved.userId
    }

    @Synchronized
    fun setGameUniqueId(id: String) {
        val uniqueId = id.trim()
        if (uniqueId.isEmpty()) {
            return
        }
        // This compares against the in-memory value only, so after a restart the same id is
        // written once more.
        if (uniqueId == this.gameUniqueId) {
            return
        }
        this.gameUniqueId = uniqueId
        AppBootstrap.getContext().getSharedPreferences(PREFS_NAME, 0).edit()
            .putString(KEY_GAME_UNIQUE_ID, uniqueId).apply()
    }

    private companion object {
        private const val PREFS_NAME = "app_acc_sp"
        private const val KEY_GAME_UNIQUE_ID = "sud_game_unique_id"
        private const val KEY_STABLE_USER_ID = "sud_game_user_id"
    }
}
