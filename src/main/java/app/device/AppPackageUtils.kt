/*
 * Collects the package names of installed non-system apps and works out the current process name,
 * keeping results in object-level state. loadInstalledPackages and queryUserPackages use the same
 * rule: filter getInstalledApplications by FLAG_SYSTEM, and fall back to getLauncherPackages when
 * one or no package is found. The first refills the shared lists and returns the shared list
 * itself, while the second builds a new list on each call. getProcessName tries four sources in
 * turn and caches the first non-empty answer from the first three.
 */
package app.device

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

internal object AppPackageUtils {
    /** 进程名称*/
    private var processName = ""
    /** 非系统应用包名 */
    private val packageNames = ArrayList<String>()
    private val processList = ArrayList<Any>()
    /**
     * Holds every installed application from the last loadInstalledPackages call, system apps
     * included.
     */
    private val installApps = ArrayList<ApplicationInfo>()


    /**
     * Returns the shared packageNames list itself, not a copy, so the next call clears and refills
     * a list the caller may still hold. On any exception a new empty list is returned instead, and
     * the shared lists keep whatever was added before the failure.
     */
    fun loadInstalledPackages(context: Context): ArrayList<String> =
        runCatching {
            context.packageManager.let {
                // Both lists are cleared first, so repeated calls replace the entries rather than
                // append to them.
                installApps.clear()
                packageNames.clear()
                installApps.addAll(it.getInstalledApplications(0))
                for (application in installApps) {
                    // 只收集非系统应用
                    if (application.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                        packageNames.add(application.packageName)
                    }
                }
                // With zero or one package found, launcher results are appended to what was found,
                // so a single found package can appear twice.
                if (packageNames.size <= 1) {
                    packageNames.addAll(getLauncherPackages(context)) // 备用方案
                }
            }
            packageNames
        }.getOrElse {
            arrayListOf()
        }

    /**
     * Works like loadInstalledPackages but touches no shared state. A null packageManager or any
     * exception gives an empty list.
     */
    fun queryUserPackages(context: Context): List<String> {
        val pm = context.packageManager ?: return listOf()
        val set = mutableListOf<String>()
        runCatching {
            for (e in pm.getInstalledApplications(0)) {
                run packs@
                {
                    if (e.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                        set.add(e.packageName)
                    }
                }
            }
            // Here the fallback replaces the result, so a single found package is dropped unless
            // the launcher query also returns it.
            if (set.size <= 1) {
                return getLauncherPackages(context)
            }
            return set
        }.onFailure {
            return listOf()
        }
        return listOf()
    }


    /**
     * Returns one package name per activity that matches ACTION_MAIN, in query order, so a package
     * with several such activities is listed several times. The query time and the count are
     * logged.
     */
    fun getLauncherPackages(context: Context): ArrayList<String> {
        val appList = ArrayList<String>()
        val intent = Intent()
        intent.action = Intent.ACTION_MAIN
        val lastTime = System.currentTimeMillis()
        val installedPackages = context.packageManager.queryIntentActivities(intent, 0)
        appList.addAll(installedPackages.map { it.activityInfo.packageName })
        Log.i(
            "refreshInstalledAppList",
            "getInstallAppsBackUp cost:${System.currentTimeMillis() - lastTime},installedPackages:${appList.size}"
        );
        return appList;
    }

    // 依次尝试多种方式获取当前进程名
    fun getProcessName(context: Context?): String {
        // Once the cache holds a non-empty name, every later call returns it at once. A name from
        // the ActivityManager step is never cached, so that step runs again on each call.
        if (processName.isNotEmpty()) {
            return processName
        }
        processName = kotlin.runCatching {
            // Application.getProcessName exists from API 28 and is static, so it is invoked with a
            // null receiver. Older releases, and any failure, give null, which becomes an empty
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application::class.java.getDeclaredMethod("getProcessName").invoke(null) as String?
            } else {
                null
            }
        }.getOrElse {
            it.printStackTrace()
            null
        } ?: ""
        if (processName.isNotEmpty()) {
            return processName
        }
        // Second source is ActivityThread.currentProcessName, found by reflection without
        // initializing the class. A failure or a non-String result leaves an empty string.
        processName = kotlin.runCatching {
            val ddClz =
                Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
            val mth = ddClz.getDeclaredMethod("currentProcessName")
            mth.isAccessible = true
            mth.invoke(null) as? String ?: ""
        }.getOrElse {
            ""
        }
        if (processName.isNotEmpty()) {
            return processName
        }
        // Third source is the first line of /proc/<pid>/cmdline, trimmed of spaces and control
        // characters such as trailing NUL bytes.
        processName = kotlin.runCatching {
            val ips = File("/proc/${Process.myPid()}/cmdline")
            var buffer: BufferedReader? = null
            try {
                buffer = BufferedReader(FileReader(ips))
                // An empty file makes readLine return null, so trim throws and runCatching turns
                // that into an empty string.
                val line = buffer!!.readLine()
                line.trim { it <= ' ' }
            } finally {
                // A failure to close is ignored, so it cannot replace the name that was read.
                runCatching { buffer?.close() }
            }
        }.getOrElse {
            ""
        }
        if (processName.isNotEmpty()) {
            return processName
        }
        // Last source scans the running processes for this pid. A null context, manager or process
        // list, or an empty name, yields "null_name".
        kotlin.runCatching {
            val pid = Process.myPid()
            val mActivityManager =
                context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            for (appProcess in mActivityManager?.runningAppProcesses ?: return "null_name") {
                if (appProcess.pid == pid) {
                    return appProcess.processName.takeIf { it.isNotEmpty() } ?: "null_name"
                }
            }
        }
        // Reached when no process matches the pid or the scan throws.
        return "null_name"
    }
}
