package app.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * 系统版本及预发布版本代号相关的兼容判断
 */
object VersionCompat {
    @JvmField
    val extensionLevel: Int = 0

    /**
     * All four calls share the same sdkInt >= 30 guard. On API 30 and above, SdkExtensions.getExtensionVersion runs with 30,
     * 31, 33 and 1000000; below 30 none of them run.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * 判断当前系统的预发布版本代号是否等于或晚于目标代号, 正式版本 (REL) 返回 false
     * @param targetCodeName 目标版本代号, 比较时不区分大小写
     * @return 当前预发布版本代号等于或晚于目标代号时返回 true
     */
    fun isCodenameAtLeast(targetCodeName: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        // A release build never counts as having reached any codename.
        if ("REL" == buildCodename) {
            return false
        }
        // BAKLAVA is the only codename with a known order, and the match ignores case. For
        // example, a build of "BAKLAVA" against a target of "baklava" gives true.
        val buildCodenameOrder = if (buildCodename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        val targetCodenameOrder = if (targetCodeName.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        return when {
            buildCodenameOrder != null && targetCodenameOrder != null -> buildCodenameOrder >= targetCodenameOrder
            // 两个代号都未知时按字母顺序比较
            buildCodenameOrder == null && targetCodenameOrder == null ->
                buildCodename.uppercase(Locale.ROOT) >= targetCodeName.uppercase(Locale.ROOT)
            // An unknown build codename against a known target gives false. A known build codename
            // against an unknown target gives true.
            buildCodenameOrder == null -> false
            else -> true
        }
    }
}
