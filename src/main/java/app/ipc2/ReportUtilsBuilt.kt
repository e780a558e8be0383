package app.ipc2

import android.content.pm.PackageInfo
import app.AppUtils

import com.google.android.gms.internal.measurement.y3_2

import java.util.concurrent.ExecutorService

import app.monitor.LockGuard

object ReportUtils {

    var packageInfo: PackageInfo? = null

    @JvmStatic
    fun describeObject(findSource: Any, sourceId: Int?): String {
        if (sourceId != null) {
            // For example, an object of class a.B with id 3 gives "a.B[3]".
            return "${findSource.javaClass.name}[${sourceId.toInt()}]"
        }
        return findSource.javaClass.name
    }

    /***
     * 获取apk的安装路径等信息
     */
    val packageInfo2: PackageInfo? get() {
        try {
            // Reads AppUtils.appContext directly rather than calling getApplicationContext(). If it
            // is null the NullPointerException is caught and logged, and null is returned. The
            // first successful result is cached for later calls.
            if (packageInfo == null) {
                packageInfo = AppUtils.appContext!!.packageManager.getPackageInfo(AppUtils.appContext!!.packageName, 0)
            }
        } catch (e: Exception) {
            y3_2.p("ReportUtils", "getPackageInfo exception " + e.toString())
        }
        return packageInfo
    }

    @JvmStatic
    fun closeWithSuppressed(resource: LockGuard, throwable: Throwable?) {

        // With no pending error the resource must be AutoCloseable. Otherwise an ExecutorService
        // gets NullPointerException and anything else gets IllegalArgumentException.
        if (throwable == null) {
            if (resource is AutoCloseable) {
                resource.close()
            } else if (resource !is ExecutorService) {
                throw IllegalArgumentException()
            } else {
                throw NullPointerException()
            }
        } else {
            // While an error is already propagating, a failure to close is attached to it as
            // suppressed so the original error is not masked.
            try {
                resource.close()
            } catch (closeError: Throwable) {
                throwable.addSuppressed(closeError)
            }
        }
    }

}
