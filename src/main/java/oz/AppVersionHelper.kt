package oz

import android.content.Context
import android.text.TextUtils
import logging.Logger2

/**
 * The monitor's app version helper ("VelleVel_AppVersionHelper"): the app version from the manifest
 * or the "BUGLY_APP_VERSION" meta-data, and the build uuid ("com.tencent.rdm.uuid" meta-data).
 */
object AppVersionHelper {
    @JvmField
    var appVersion = ""
    @JvmField
    var userSetVersion = false
    @JvmField
    var defaultVersion = ""

    @JvmField
    var manifestVersionName = ""
    @JvmField
    var manifestVersionCode = ""
    @JvmField
    var manifestVersionParsed = false

    @JvmField
    var metaVersionName = ""
    @JvmField
    var metaBuildNumber = ""
    @JvmField
    var metaDataParsed = false

    private var checkedVersion = ""

    /**
     * Runs the lookup only while appVersion is empty. The manifest versionName is applied
     * first and a non-empty meta-data version then overrides it, so meta-data wins when both
     * exist.
     */
    @JvmStatic
    fun getAppVersion(context: Context?): String {
        if (TextUtils.isEmpty(appVersion)) {
            if (context == null) {
                Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "parseAppVersionFromPackageInfo for context is null")
            } else if (!manifestVersionParsed) {
                // The flag is set before the lookup, so a failed package lookup is not retried
                // on later calls.
                manifestVersionParsed = true
                try {
                    val packageName = context.packageName
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) {
                        manifestVersionName = packageInfo.versionName ?: ""
                        manifestVersionCode = packageInfo.versionCode.toString()
                    }
                } catch (e: Throwable) {
                    Logger2.INSTANCE.exception("VelleVel_AppVersionHelper", e)
                }
                Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "parseAppVersionFromPackageInfo, manifestVersionName: $manifestVersionName, manifestVersionCode: $manifestVersionCode")
            }
            if (!TextUtils.isEmpty(manifestVersionName)) {
                appVersion = manifestVersionName
            }
            parseMetaData(context)
            if (!TextUtils.isEmpty(metaVersionName)) {
                appVersion = metaVersionName
            }
        }
        // A version set by the user is returned as is, without the version-code suffix.
        if (userSetVersion) {
            Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "checkAppVersion for userSetVersion is true")
        } else if (appVersion.isNotEmpty() && appVersion != checkedVersion) {
            var n = 0
            for (ch in appVersion.toCharArray()) {
                if (ch == '.') {
                    n++
                }
            }
            // Versions with fewer than three dots get the version code appended
            if (n < 3) {
                val versionName = appVersion
                val s = "$versionName.$manifestVersionCode"
                Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "checkAppVersion, old:$appVersion, new: $s")
                appVersion = s
            }
            checkedVersion = appVersion
        } else if (appVersion.isEmpty()) {
            Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "checkAppVersion for versionName is null or empty")
        }
        return appVersion
    }

    /**
     * A null context returns before the flag is set, so a later call with a context still
     * parses. After that the meta-data is read at most once, even if reading it failed.
     */
    @JvmStatic
    fun parseMetaData(context: Context?) {
        if (context == null) {
            Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "parseMetaData fail for context is null")
            return
        }
        if (metaDataParsed) {
            return
        }
        metaDataParsed = true
        try {
            val packageName = context.packageName
            // 128 is PackageManager.GET_META_DATA. Without it, metaData is not filled in.
            val applicationInfo = context.packageManager.getApplicationInfo(packageName, 128)
            val bundle = applicationInfo.metaData ?: null
            if (bundle != null) {
                val versionFromMeta = bundle.get("BUGLY_APP_VERSION")
                val buildNoFromMeta = applicationInfo.metaData.get("com.tencent.rdm.uuid")
                metaVersionName = versionFromMeta?.toString() ?: ""
                metaBuildNumber = buildNoFromMeta?.toString() ?: ""
            }
        } catch (e: Throwable) {
            Logger2.INSTANCE.exception("VelleVel_AppVersionHelper", e)
        }
        Logger2.INSTANCE.i("VelleVel_AppVersionHelper", "parseMetaData, appVersionFromMeta: $metaVersionName, buildNoFromMeta: $metaBuildNumber")
    }
}
