package com.obsator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import alsara.AlsaraManager
import app.account.EndpointType
import app.account.SessionIdentity
import app.auth2.AuthOutcome
import app.auth2.FailureResult
import app.auth2.LoginManager
import app.auth2.LoginSuccess
import app.monitor5.DeviceIdProvider
import app.registry.TabRegistry
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.LoginVerifyCallback
import huhu.BoosterSdk
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Login screen state. Each sign-in outcome goes to loginResult (read once and reset by the screen)
 * and to uiState, whose emissions tell the screen to look at loginResult.
 */
class LoginViewModel : ViewModel() {
    val loginResult = MutableLiveData<AuthOutcome?>()
    val uiState = MutableStateFlow<AuthOutcome?>(null)

    fun post(outcome: AuthOutcome) {
        loginResult.value = outcome
        uiState.value = outcome
    }

    /** Signs in with a third-party credential; on success the account becomes the current user. */
    fun login(type: EndpointType, credential: DeviceIdProvider) {
        viewModelScope.launch {
            val outcome: AuthOutcome = try {
                val user = withContext(Dispatchers.IO) { LoginManager.login(type, credential) }
                TabRegistry.syncRepository?.update(user, true)
                // The request head carries the signed-in account, as AppBootstrap.restoreUser sets it for a restored one.
                SessionIdentity.setToken(user.authInfo?.token.orEmpty())
                SessionIdentity.setUserId(user.userId.toString())
                SessionIdentity.setUserIdValue(user.userId)
                // The booster SDK, once set up (with the token of that time), signs in with the account's token.
                if (BoosterSdk.initialized) suspendCoroutine { done ->
                    HuHuSolteZo.loginVerify(AlsaraManager.getInstance().getAlsara36Cache(), user.authInfo?.token.orEmpty(),
                        object : LoginVerifyCallback { override fun onResult(success: Boolean, message: String?) = done.resume(Unit) })
                }
                LoginSuccess(user)
            } catch (e: Exception) {
                FailureResult(null, e.message.orEmpty())
            }
            post(outcome)
        }
    }
}
