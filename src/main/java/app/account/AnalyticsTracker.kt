package app.account

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the stored account (GameSyncRepository.loadSnapshot reads them, CoroutineTask kind 17 writes them). */
object AnalyticsTracker {
    val USER_ID = longPreferencesKey("user_id")
    val AUTH_TOKEN = stringPreferencesKey("auth_token")
    val EMAIL = stringPreferencesKey("email")
    val REGION = stringPreferencesKey("region")
    val PROVIDER = stringPreferencesKey("provider")
    val NICKNAME = stringPreferencesKey("nickname")
    val ENDPOINT_TYPE = stringPreferencesKey("endpoint_type")
    val LOGOUT_TOKEN = stringPreferencesKey("logout_token")
    val INVITER_ID = intPreferencesKey("inviter_id")
}
