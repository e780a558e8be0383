package app.billing3

/** Why the Google Play services check failed (GooglePlayServicesValidator: the ConnectionResult code, or an exception). */
enum class GooglePlayErrorType {
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED,
    SERVICE_INVALID,
    UNKNOWN_ERROR,
    EXCEPTION,
}
