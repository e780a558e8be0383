// Stand-in for Firebase Crashlytics' feature flags settings (not served): whether reports, ANRs and
// build ids are collected.
package monitor

class FeatureFlags(
    @JvmField val collectReports: Boolean,
    @JvmField val collectAnrs: Boolean,
    @JvmField val collectBuildIds: Boolean,
)
