package app.splash2

/** The signed-in user as the splash session sees it (no id: not signed in). */
class SplashUserState(
    val userId: String?,
    val isVip: Boolean,
)
