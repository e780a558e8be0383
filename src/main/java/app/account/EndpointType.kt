package app.account

/** How the account signed in; stored by name (GameSyncRepository) and reported by LoginManager.toLoginTypeCode. */
enum class EndpointType {
    GOOGLE,
    FACEBOOK,
    FIREBASE,
    PAN,
    PHONE,
    COMMUNITY_USER,
    TIKTOK,
    APPLE,
    DISCORD,
    X,
    VK,
}
