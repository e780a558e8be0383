package app.minigame

/**
 * The mini-game's answer channel for a host auth-code request (DispatchingFunction2 kind 22 ->
 * task2.DispatchTask kind 27): the code on success, else null with the error message and the
 * error code (e.g. CLIENT_AUTH_TIMEOUT). The mini-game runtime that asks for the code hands it in.
 */
interface AuthCallback {
    fun onResult(code: String?, errorMessage: String?, errorCode: String?)
}
