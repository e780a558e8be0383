package app.auth2

/**
 * What a valid-user check (LoginManager.requestValidUser) reports to its callbacks: STALE when no
 * user is signed in so nothing was checked, EXPIRED when the session is no longer valid.
 */
enum class LoginStatus {
    STALE,
    EXPIRED,
}
