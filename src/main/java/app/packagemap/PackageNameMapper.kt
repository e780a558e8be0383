/*
 * Maps channel package names to a main package and finds which of a main package and its channel
 * packages is installed. resolveMainPackage returns the alias target, or the input unchanged when
 * it has no alias. findInstalledPackageName checks the main package first, then the channel names
 * in list order, and returns the first one that is installed. If none is installed it returns the
 * main name. A package counts as installed only when the package manager returns a launch intent
 * for it.
 */
package app.packagemap

import android.content.pm.PackageManager
import app.log.VerificationLogger
import com.obsator.page.accelerate.AccelerateResultActivity

/**
 * # 包名映射工具
 *
 * 处理游戏主包名与渠道包名之间的映射关系
 */
object PackageNameMapper {

    val log = VerificationLogger("PackageNameMapperLog")

    /**
     * 包名别名映射表
     */
    val packageAliases = linkedMapOf(
        // 渠道包名 → 主包名
        "com.levelinfinite.sgameGlobal.midaspay" to "com.levelinfinite.sgameGlobal",
    )

    /**
     * # 解析别名
     */
    fun resolveMainPackage(packageName: String): String {
        // For example, the midaspay channel name resolves to com.levelinfinite.sgameGlobal, and an
        // unknown name comes back as it was.
        return packageAliases[packageName] ?: packageName
    }

    /**
     * # 查找已安装的包名
     *
     * 按优先级查找已安装的游戏包：
     * 1. 主包名（mainPackageName）
     * 2. 渠道包名（channelPackageNames）
     *
     * @param activity 当前 Activity
     * @param mainPackageName 主包名
     * @param channelPackageNames 渠道包名列表
     * @return 已安装的包名，如果都未安装则返回主包名
     */
    fun findInstalledPackageName(
        activity: AccelerateResultActivity,
        mainPackageName: String,
        channelPackageNames: List<String>
    ): String {
        val pm = activity.packageManager

        // 优先尝试主包名
        if (isPackageInstalled(pm, mainPackageName)) {
            log.print(3, "findInstalledPackageName: 主包名已安装: $mainPackageName")
            return mainPackageName
        }

        // 尝试渠道包名
        for (channelPackage in channelPackageNames) {
            if (isPackageInstalled(pm, channelPackage)) {
                log.print(3, "findInstalledPackageName: 渠道包名已安装: $channelPackage")
                return channelPackage
            }
        }

        // 都未安装，返回主包名
        log.print(3, "findInstalledPackageName: 未找到已安装的包，返回主包名: $mainPackageName")
        // The caller always gets a name back, even when it cannot be launched.
        return mainPackageName
    }

    /**
     * # 检查包是否已安装
     */
    fun isPackageInstalled(pm: PackageManager, packageName: String): Boolean {
        return try {
            // A package without a launcher entry counts as not installed, and any exception is
            // logged and also treated as not installed.
            pm.getLaunchIntentForPackage(packageName) != null
        } catch (e: Exception) {
            log.print(5, "isPackageInstalled: 检查包名失败: $packageName, ${e.message}")
            false
        }
    }
}
