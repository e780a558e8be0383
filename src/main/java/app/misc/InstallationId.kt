/*
 * Holds an installation id and an auth token, with equality and hashing over both fields,
 * including nulls.
 */
package app.misc

class InstallationId(val fid: String?, val authToken: String?) {

    override fun toString() = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    override fun hashCode() = fid.hashCode() * 31 + authToken.hashCode()
    override fun equals(other: Any?) = this === other || other is InstallationId && fid == other.fid && authToken == other.authToken
}
