/*
 * Holds process-wide metadata and launch timestamps in one object. The setters check a candidate
 * value, write it into userMeta and return whether it was taken; MetaFieldSetter uses that result
 * to decide on a config refresh. initConfigFetcher binds ConfigStore to the same userMeta and to a
 * handler on the shared monitor looper.
 */
package app.monitor5

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import config.ConfigStore
import logging.Logger2
import settings.AppConfig
import threads.LooperHolder

object ZenneNix2 {
    /**
     * Taken once from config.ConfigHolder.appConfig; every setter here writes into this object.
     */
    val userMeta: AppConfig = config.ConfigHolder.appConfig
    /**
     * 0 means markAppLaunch has not run yet.
     */
    @Volatile
    var launchTime = 0L
    @Volatile
    var launchElapsedTime = 0L

    /**
     * 1000 × 60 × 30 = 1,800,000 ms, that is 30 minutes.
     */
    var sessionTimeout = 1000L * 60 * 30

    /**
     * 初始化配置拉取器
     *
     * @param from 调用来源，写入日志用于追溯初始化来源
     */
    fun initConfigFetcher(from: String?) {
        val meta = this.userMeta
        val fetcher = ConfigStore.instance
        fetcher.setUserMeta(meta)
        // The check is repeated inside the lock so that two racing callers cannot each start a
        // thread. BigBitmapLayoutListener uses the same holder, so both share one
        // "VelleVel_Monitor" looper.
        if (LooperHolder.monitorLooper == null) {
            synchronized(LooperHolder::class.java) {
                if (LooperHolder.monitorLooper == null) {
                    val thread = HandlerThread("VelleVel_Monitor")
                    thread.start()
                    LooperHolder.monitorLooper = thread.looper
                }
            }
        }
        val looper: Looper = LooperHolder.monitorLooper!!
        // Rebind the fetcher's handler when it is missing or bound to another looper
        val handler: Handler? = fetcher.handler
        // Identity check: a handler already on this looper is kept. Otherwise a new one is made
        // with the fetcher as its callback.
        if (handler == null || handler.looper !== looper) {
            fetcher.handler = Handler(looper, fetcher)
        }
        Logger2.instance.debug("VelleVel_meta", "init ConfigFetcher, from: " + from + ", userMeta: " + meta)
    }

    /**
     * 设置 APP 版本类型
     *
     * @return 是否设置成功
     */
    fun setAppVersionMode(value: String?): Boolean {
        var result = false
        val list = arrayOf("Unknown", "Debug", "Gray", "Release")
        var i = 0
        while (true) {
            if (i >= list.size) {
                break
            } else if (!TextUtils.equals(list[i], value)) {
                i++
            } else {
                this.userMeta.appVersionMode = value!!
                result = true
                break
            }
        }
        Logger2.instance.debug("VelleVel_meta", "setAppVersionMode, appVersionMode: " + value)
        return result
    }

    /**
     * 设置设备标识
     */
    fun setDeviceID(value: String?): Boolean {
        var result = false
        // Null, empty or unchanged ids return false, so a true result always means the id actually
        // changed.
        if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, this.userMeta.deviceId)) {
            this.userMeta.deviceId = value!!
            result = true
            Logger2.instance.debug("VelleVel_meta", "setDeviceID, deviceID: " + value)
        }
        return result
    }

    fun setDeviceModel(value: String?): Boolean {
        var flag = false
        if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, this.userMeta.deviceModel)) {
            this.userMeta.setDeviceModel(value)
            // The new model is mirrored into DeviceInfo2 as both props.tag and model.
            val helper = app.monitor.DeviceInfo2.INSTANCE
            helper.props.tag = value
            helper.model = value
            flag = true
            Logger2.instance.debug("VelleVel_meta", "setDeviceModel, deviceModel: " + value)
        }
        return flag
    }

    /**
     * 设置用户 ID
     */
    fun setUserID(value: String?): Boolean {
        // Null is treated as "", so passing null clears a set id, while null with an id that is
        // already empty returns false.
        val userID = value ?: ""
        if (TextUtils.equals(userID, userMeta.userId)) {
            return false
        }
        userMeta.userId = userID
        Logger2.instance.debug("VelleVel_meta", "setUserID, userID: $userID")
        return true
    }

    fun markAppLaunch() {
        // Only the first call records times; the wall-clock and elapsed-realtime values are taken
        // together so both describe the same moment.
        if (launchTime == 0L) {
            launchTime = System.currentTimeMillis()
            launchElapsedTime = SystemClock.elapsedRealtime()
            Logger2.instance.warn("VelleVel_meta", "markAppLaunch")
        }
    }
}
