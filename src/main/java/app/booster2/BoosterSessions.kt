/*
 * Keeps the shared SolteZoManager.managers map, keyed by packageKeyOf(gameInfo), in step with the
 * booster SDK. createManager reuses or inserts a manager and attaches a huhu.BoosterSdk, while the
 * stop and find helpers scan the same map for managers whose status is Connecting or Prepare.
 * ensureSdkInitialized can be called from any thread. The host variant runs createManager once
 * under SolteZoManager.lock and sets SolteZoManager.started only after it succeeds.
 */
package app.booster2

import android.content.Context
import android.os.Looper
import android.util.Log
import app.serviceinfo.BoosterSdk
import booster.GameRecord
import booster.GameInfoParser.packageKeyOf
import thread.MainThread
import app.device.SettingsUtil
import com.obsator.booster.ConnectCloseReason
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import kotlin.NoWhenBranchMatchedException

object BoosterSessions {
    fun stopAllForLogout() {
        // Iterates a copied list of managers, so entries added or removed while closeAccelerate
        // runs do not disturb the loop.
        for (manager in SolteZoManager.managers.values.toList()) {
            val status = manager.statusHolder.status
            if (status is SolteZoStatus.Connecting || status is SolteZoStatus.Prepare) {
                // Each close has its own try, so a manager that throws is logged with its package
                // key and the loop still reaches the rest.
                try {
                    manager.closeAccelerate(ConnectCloseReason.ConnectOther)
                } catch (e: Throwable) {
                    SolteZoManager.log.logFormattedArgs(
                        Log.WARN,
                        "stopAccelerateForUserLogout: closeAccelerate failed key={} msg={}",
                        manager.gameInfo.packageKey,
                        e.message ?: "",
                        e
                    )
                }
            }
        }
    }

    @JvmStatic
    fun stopConnectingBoosters() {
        // Unlike stopAllForLogout, this walks the live map without a try, so the first
        // closeAccelerate that throws ends the loop and the exception reaches the caller.
        for (entry in SolteZoManager.managers) {
            val status = entry.value.statusHolder.status
            if (status is SolteZoStatus.Connecting || status is SolteZoStatus.Prepare) {
                entry.value.closeAccelerate(ConnectCloseReason.ConnectOther)
            }
        }
    }

    @JvmStatic
    fun findConnectingManager(): SolteZoManager? {
        // Returns the first Connecting or Prepare manager in the map's iteration order, or null
        // when none matches or the map is empty.
        for (entry in SolteZoManager.managers) {
            val status = entry.value.statusHolder.status
            if (status is SolteZoStatus.Connecting || status is SolteZoStatus.Prepare) {
                return entry.value
            }
        }
        return null
    }

    @JvmStatic
    fun createManager(gameInfo: ServiceGameInfo): SolteZoManager {
        val type = BoosterSdk.HuHuSDK
        return when (type) {
            BoosterSdk.HuHuSDK -> {
                val log = SolteZoManager.log

                log.logRaw(
                    Log.INFO,
                    "generate factory, HuHuSDK map: ${SolteZoManager.managers.values.map { it.describeKey() }}"
                )
                val s = SolteZoManager.managers
                if (s.containsKey(packageKeyOf(gameInfo))) {
                    val manager = SolteZoManager.managers[packageKeyOf(gameInfo)]!!
                    // A reused manager gets a new huhu.BoosterSdk and initSolteZo only when its
                    // solteZo is null; one that already has one is returned unchanged.
                    if (manager.solteZo == null) {
                        SolteZoManager.setSolteZo(manager, huhu.BoosterSdk())
                        manager.initSolteZo("factory ") {}
                    }
                    SolteZoManager.log.logRaw(Log.INFO, "factory: 复用已有的Manager, ${manager.hashCode()}")
                    return manager
                } else {
                    // zone and gameTools are copied with toList, so the GameRecord does not share
                    // those collections with gameInfo.
                    val manager = SolteZoManager(
                        GameRecord(
                            gameInfo.gameId, gameInfo.packageName,
                            gameInfo.zone.toList(), gameInfo.gameTools.toList(),
                            gameInfo.currentServer
                        )
                    )
                    // The manager goes into the map before its SDK is attached, so the next call
                    // with the same package key takes the reuse branch.
                    s[packageKeyOf(gameInfo)] = manager
                    SolteZoManager.setSolteZo(manager, huhu.BoosterSdk())
                    manager.initSolteZo("factory ") {}
                    SolteZoManager.log.logRaw(Log.INFO, "factory: 创建新的Manager, ${manager.hashCode()}")
                    return manager
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * 允许从后台线程调用；不在主线程时切回主线程再处理。
     */
    fun ensureSdkInitialized(applicationContext: Context) {
        // Only the application-level context of the passed context is used below, not the caller's
        // context itself.
        val host = applicationContext.applicationContext
        // On the main thread initialisation runs at once; from any other thread, work is posted to
        // MainThread.handler() with a zero delay.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            ensureSdkInitializedForApplicationHost(host)
        } else {
            MainThread.handler().postDelayed(
                androidx.appcompat.app.o(host, 7),
                0L.coerceAtLeast(0L),
            )
        }
    }

    /**
     * 只初始化一次；SDK 初始化中的异常被捕获并记录，不向调用方抛出。
     */
    internal fun ensureSdkInitializedForApplicationHost(applicationContext: Context) {
        synchronized(SolteZoManager.lock) {
            // started is read and set under the same lock, so concurrent callers run createManager
            // at most once; because it is set only after createManager returns, a call that throws
            // leaves started false and a later call tries again.
            if (SolteZoManager.started.get()) return
            try {
                val pkg = applicationContext.packageName
                val info = com.google.android.gms.internal.play_billing.j.h(pkg)
                val instance = createManager(info)
                SolteZoManager.started.set(true)
                SolteZoManager.log.logFormatted(
                    Log.DEBUG,
                    "ensureSdkInitializedForApplicationHost ok, hostPkg={}",
                    applicationContext.packageName
                )
            } catch (e: Throwable) {
                SolteZoManager.log.logWithArgs(e.message ?: "", "ensureSdkInitializedForApplicationHost failed: {}", Log.WARN, e)
            }
        }
    }
}
