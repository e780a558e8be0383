package app.util6

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.compose.foundation.lazy.layout.c_2
import androidx.compose.foundation.lazy.layout.z
import app.callback.ResultCallback
import app.core.AppContext
import vpn.ListResult
import app.credentials.AuthCodeWorker
import app.credentials.OpenIdServiceConnection
import app.credentials.TabRegistry
import app.misc.MiniGameRuntime
import app.monitor5.BufferNode
import app.network.PointerInput
import app.report3.TechReportUtils
import app.time.DurationUtils
import com.obsator.booster.AccRequestActivity

/**
 * The other roles of the merged class AppUtils, set aside: pieces whose classes are missing (the OAID
 * service client, the VPN-permission request of another version, the backtrace cache path, duration
 * scaling, a pointer handler). Nothing in the program calls them but app/task3/TaskRunnable's getOaidInfo.
 */
abstract class AppUtilsRoles {
    companion object {
        @JvmStatic
        fun getSavingCacheDir(monitorNode: BufferNode): String {
            return "${monitorNode.context.filesDir.absolutePath}/bugly-backtrace/saving-cache/"
        }

        @JvmStatic
        fun getOaidInfo(context: Context): MiniGameRuntime? {
            var info: MiniGameRuntime? = null
            val start = System.currentTimeMillis()
            Log.i("AdId", "getAdvertisingIdInfo $start")
            // This throws before any package lookup or bind, so nothing is left bound.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("Cannot be called from the main thread")
            }
            try {
                // If the package is not installed, this returns null without trying to bind.
                context.packageManager.getPackageInfo("com.huawei.hwid", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return null
            }
            val c = OpenIdServiceConnection()
            val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
            intent.`package` = "com.huawei.hwid"
            // The flag value 1 is Context.BIND_AUTO_CREATE.
            if (context.bindService(intent, c, 1)) {
                Log.i("AdId", "bind ok")
                try {
                    if (c.bound) {
                        throw IllegalStateException()
                    }
                    c.bound = true
                    val service = c.queue.take()
                    val openIdService = AuthCodeWorker.toInterface(service as IBinder)
                    val id = (openIdService as TabRegistry).getOpenId()
                    openIdService.release()
                    info = MiniGameRuntime()
                    info!!.openId = (id)
                } catch (e: Throwable) {
                    // The connection is unbound on both the failure path and the success path
                    // below.
                    context.unbindService(c)
                    return null
                }
                context.unbindService(c)
                return info
            } else {
                return null
            }
        }

        @JvmStatic
        fun requestVpnPermission(
            context: Application,
            packageName: String,
            callback: ResultCallback
        ) {
            val intent = VpnService.prepare(context)
            if (intent == null) {
                // VpnService.prepare returns null when the VPN permission is already held, so the
                // callback is answered at once and no activity is started.
                callback.invoke(ListResult(""))
                return
            }

            val logger = TechReportUtils.LOG
            val contextWrapper = AppContext.context
            val map = mutableMapOf<String,String>()
            map["is_debug"] = "0"
            map["boost_package_name"] = packageName
            TechReportUtils.logTechReport("start_fetch_vpn_permission", map)

            val lambda = c_2(17, packageName, callback)

            val intent2 = Intent(
                context,
                AccRequestActivity::class.java
            )
            // The callback is stored statically before the activity is launched, so it is in place
            // when the activity reports its result.
            AccRequestActivity.resultCallback = z(lambda, 17)
            // NEW_TASK is required because the activity is started from an Application context,
            // not from an Activity.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent2)

        }

        @JvmStatic
        fun scaleDuration(duration: Long, factor: Float): Long {
            // Only factors below 1 change the duration. NaN and factors of 1 or more return it
            // unchanged.
            if (java.lang.Float.isNaN(factor) || factor >= 1) {
                return duration
            }
            return DurationUtils.withScale(
                duration,
                DurationUtils.getScale(duration) * factor
            )
        }
    }

    abstract fun onPointerMove(pointerInput: PointerInput, deltaX: Float, deltaY: Float)
}
