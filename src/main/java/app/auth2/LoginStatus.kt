package app.auth2

/**
 * What a valid-user check (LoginManager.requestValidUser) reports to its callbacks: VALID when the
 * session checked out, FAILED when the check itself failed (network or server error), EXPIRED when
 * the session is no longer valid, STALE when no user is signed in so nothing was checked. The VIP
 * page (VipRechargeViewModel.refreshCatalog) goes on for VALID, records FAILED and EXPIRED, and
 * stops for STALE: it switches on these ordinals.
 */
enum class LoginStatus {
    VALID,
    FAILED,
    EXPIRED,
    STALE,
}
