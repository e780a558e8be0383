// Roles of BuglyManager that nothing builds or calls, set aside unchanged (out of the build).
package app.bugly

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import app.bootstrap.CloseHelper
import app.core.AppContext
import app.device.SettingsStore
import app.flags.FlagSupplier
import app.log.VerificationLogger
import app.message.MessageFormatter
import app.monitor5.BuglyContext
import app.monitor5.Codec
import app.monitor5.ZenneNix2
import alsara.AlsaraManager
import com.bumptech.glide.g
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler

/**
 * Holds `updateUniqueId` and the two Bugly settings values; the object keeps no other state.
 */
@SuppressLint("StaticFieldLeak")
object BuglyManagerRoles {

    /**
     * The tag is given as "BuglyLogManager", so this raw INFO line appears under that tag and not
     * the object's own name.
     */
    private val LOGGER = VerificationLogger("BuglyLogManager")

    /**
     * 初始化上报
     * */
    private val BUGLY_APP_ID: String = (SettingsStore.getProperties().get("BuglyAppId") as String?) ?: ""
    /**
     * Both values are read once, when the object is first initialised; a missing key gives an
     * empty string, so later property changes are not seen.
     */
    private val BUGLY_APP_KEY: String = (SettingsStore.getProperties().get("BuglyAppKey") as String?) ?: ""


    /**
     * 更新初始化信息
     * */
    fun updateUniqueId(guid: String) {
        val context = AppContext.get()
        // If either condition fails, only the error log, the log line and the alsara call below
        // run.
        if (FlagSupplier.monitorInitialized && CloseHelper.isReady()) {
            if (!TextUtils.isEmpty(guid)) {
                // A non-empty guid goes to ZenneNix2, the BuglyContext cache, Codec under
                // "deviceId", the E8 extra request field and the native crash handler, in that
                // order.
                ZenneNix2.setDeviceID(guid)
                //更新CrashReport的缓存deviceId和全局数据
                val builder = BuglyContext.getInstance(context)
                builder.cachedId = guid
                if (!TextUtils.isEmpty(guid)) {
                    Codec.saveValue("deviceId", guid)
                }
                // `extraRequestData` is written only while holding `builder.extraDataLock`, so
                // this write is ordered against other code that locks the same object.
                synchronized(builder.extraDataLock) {
                    builder.extraRequestData["E8"] = guid
                }

                val nativeCrashHandler = NativeCrashHandler.getInstance()
                // When `getInstance` returns null, the `?.` call skips the native update and the
                // method carries on.
                nativeCrashHandler?.setNativeDeviceId(guid)
            }
            // Message 106 is posted even for an empty guid, as long as both init checks passed.
            MessageFormatter.post(106, guid)
        } else {
            Log.e("Bugly_Init", "update unique id failed, pls init monitor first!")
        }

        LOGGER.logRaw(
            Log.INFO,
            "builder.uniqueId---updateUniqueId--$guid"
        )
        val alsara36: String = AlsaraManager.getInstance().getAlsara36Version()
        g.u(alsara36)
    }

}
