/*
 * Holds one process-wide SplitInstallManager, created on first use from the application context.
 * Module checks, listener registration, deferred installs and cancellation are all forwarded to
 * it.
 */
package com.tencent.minigame_bridge

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener

/**
 * SplitInstall 模块安装管理器全局单例
 */
object SplitInstallManagerProvider {

    @Volatile
    private var instance: SplitInstallManager? = null

    /**
     * Double-checked locking on the volatile field. The application context is used so no Activity
     * is held, and the first caller's context creates the instance.
     */
    fun get(context: Context): SplitInstallManager =
        instance ?: synchronized(this) {
            instance ?: SplitInstallManagerFactory.create(context.applicationContext)
                .also { instance = it }
        }

    /**
     * True only if the name appears in the manager's set of installed modules.
     */
    fun isModuleInstalled(context: Context, moduleName: String): Boolean =
        get(context).installedModules.contains(moduleName)

    fun registerListener(context: Context, listener: SplitInstallStateUpdatedListener) {
        get(context).registerListener(listener)
    }

    fun unregisterListener(context: Context, listener: SplitInstallStateUpdatedListener) {
        get(context).unregisterListener(listener)
    }

    fun deferredInstall(context: Context, moduleName: String) {
        get(context).deferredInstall(listOf(moduleName))
    }

    fun cancelInstall(context: Context, sessionId: Int): Task<Void> =
        get(context).cancelInstall(sessionId)
}
