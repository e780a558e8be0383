package app.coroutines

import android.content.Intent
import androidx.datastore.preferences.core.edit
import app.account.AnalyticsTracker
import app.account.GameSyncRepository
import app.account.UserInfo2
import app.auth2.LoginManager
import app.booster3.MiniGameApi
import app.policy.CommercialPolicy
import com.google.gson.Gson
import com.obsator.LoginActivity
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.page.search.SearchActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One coroutine body of the program, picked by kind (one compiled suspend lambda shared by several
 * callers). first/second are the captured values.
 *  16: clears the stored account of the GameSyncRepository in first; when second is a generation,
 *      only if the repository has not changed since that generation.
 *  17: stores the UserInfo2 in second as the GameSyncRepository's account.
 *  18: a pinned mini-game shortcut opened while logged out (g kind 7): asks the play info for the
 *      game's commercial type in first; a game that needs the host login opens the login page and
 *      leaves the entry screen in second, else the game is launched as a guest.
 *  20: searches the SearchActivity in second for the keywords in first.
 */
class CoroutineTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> {
                val repository = first as GameSyncRepository
                val generation = second as Long?
                if (generation != null && !repository.isGeneration(generation)) return
                repository.settings.edit { it.clear() }
            }
            17 -> {
                val repository = first as GameSyncRepository
                val userInfo = second as UserInfo2
                repository.settings.edit { prefs ->
                    prefs.clear()
                    prefs[AnalyticsTracker.USER_ID] = userInfo.userId
                    userInfo.authInfo?.let { prefs[AnalyticsTracker.AUTH_TOKEN] = Gson().toJson(it) }
                    prefs[AnalyticsTracker.EMAIL] = userInfo.name
                    prefs[AnalyticsTracker.REGION] = userInfo.avatar
                    prefs[AnalyticsTracker.PROVIDER] = userInfo.email
                    prefs[AnalyticsTracker.NICKNAME] = userInfo.phone
                    prefs[AnalyticsTracker.ENDPOINT_TYPE] = userInfo.loginType.name
                    userInfo.hySdkId?.let { prefs[AnalyticsTracker.LOGOUT_TOKEN] = it }
                    prefs[AnalyticsTracker.INVITER_ID] = userInfo.avatarStatus
                }
            }
            18 -> {
                val appId = first as String
                val activity = second as MiniGameShortcutActivity
                val commercial = MiniGameApi.queryCommercialType(appId) ?: 0
                if (CommercialPolicy.requiresLogin(commercial) && !LoginManager.isLoggedIn()) {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                    activity.finish()
                } else {
                    activity.launchGame(commercial, appId)
                }
            }
            20 -> {
                // The search page's query (SearchEditorActionListener, after resetSearch): its first
                // page, as the load-more listener asks for the next ones.
                val activity = second as SearchActivity
                activity.searchGames(first as String, activity.page)
            }
            else -> throw IllegalArgumentException("CoroutineTask kind $kind")
        }
    }
}
