package app.splash2

/** One splash session: the user it shows for (set by attachUser) and the scope its steps run in. */
class SessionState(val scope: AnimationScope) {
    var user: SplashUserState? = null
}
