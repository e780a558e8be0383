/*
 * Chooses which package name to use for a target. findInstalledPackageName tries the main name,
 * then each channel name in list order, and returns the first one the system can launch, falling
 * back to the main name. mapPackageName separately rewrites a name through a fixed alias table.
 */
package packagemap;

import android.content.pm.PackageManager;

import com.obsator.page.accelerate.AccelerateResultActivity;

import java.util.LinkedHashMap;
import java.util.List;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtils;

public abstract class PackageNameMapper {

    /**
     * Lookup from a package name to the name to use instead; it holds one entry, set once when the
     * class loads.
     */
    public static final LinkedHashMap aliases;

    public static final Logger2 log;

    static {
        log = new Logger2("PackageNameMapperLog");
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        map.put("com.levelinfinite.sgameGlobal.midaspay", "com.levelinfinite.sgameGlobal");
        aliases = map;
    }

    public static String findInstalledPackageName(AccelerateResultActivity activity, String mainPackageName, List<String> channelPackageNames) {
        Intrinsics.checkNotNullParameter(mainPackageName, "mainPackageName");
        Intrinsics.checkNotNullParameter(channelPackageNames, "channelPackageNames");
        PackageManager packageManager = activity.getPackageManager();
        Intrinsics.checkNotNull(packageManager);
        // The main name wins even when a channel name is also installed.
        if (isPackageInstalled(packageManager, mainPackageName)) {
            log.log(3, "findInstalledPackageName: 主包名已安装: " + mainPackageName);
            return mainPackageName;
        }
        for (String packageName : channelPackageNames) {
            if (isPackageInstalled(packageManager, packageName)) {
                log.log(3, "findInstalledPackageName: 渠道包名已安装: " + packageName);
                return packageName;
            }
        }
        // Nothing was found at this point. Because the main name is returned anyway, the result
        // alone does not show whether it is installed.
        StringBuilder sb = new StringBuilder("findInstalledPackageName: 未找到已安装的包，返回主包名: ");
        sb.append(mainPackageName);
        log.log(3, sb.toString());
        return mainPackageName;
    }

    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        try {
            // A package counts as installed only if it has a launch intent, so an installed
            // package without a launchable activity reads as absent.
            return packageManager.getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            String message = StringUtils.concat("isPackageInstalled: 检查包名失败: ", packageName, ", ", e.getMessage());
            log.log(5, message);
            return false;
        }
    }

    public static String mapPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String mappedName = (String) aliases.get(packageName);
        // Names without an alias come back unchanged.
        if (mappedName == null) {
            return packageName;
        }
        return mappedName;
    }
}
