package app.booster.metrics

/**
 * The native core's version as reports carry it (booster_xray_version); null until read, and read
 * again while it stays null or blank.
 */
object VersionInfo {
    @Volatile
    var xrayVersion: String? = null
}
