package app.common

import android.app.Application
import android.content.Context
import android.text.TextUtils
import active.ActiveConfig
import app.hook.DnsCore
import app.hook.DnsOptions
import app.hook.DnsState
import app.hook.DnsTask
import app.hook.HookDispatcher
import app.work2.AppContextProvider
import checks.NullChecks
import config.Holder
import app.dns.DnsSingletons
import dnslog.DnsLog
import app.request.ErrorReporter
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import lifecycle.LifecycleWatcher
import app.listeners.ListenerRegistry
import logging.LogUtil
import report.DnsReporter
import app.core.AppContext
import settings.DefaultConfig
import settings.LogSettings
import defaults.SharedUtils
import diag.report.StartupTask
import support.Exceptions
import tasks.IndexedTask


abstract class EventMapBuilder {

    abstract fun handle(str: String?)

    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun getDefaultConfig(): Holder {
            val config: DefaultConfig? = ErrorReporter.defaultConfig
            if (config != null) {
                return config
            }
            NullChecks.throwUninitialized("defaultConfig")
            throw NullPointerException()
        }

        // Kotlin has no checked exceptions: what the body throws leaves as it is (the Java form
        // rethrew it unchanged through a sneaky throw).
        @JvmStatic
        fun initDnsService() {
            if (ErrorReporter.defaultConfig == null) {
                throw Exception("Before calling init(), please call setDefaultConfig() to set the default configuration.")
            }
            val context: Context = AppContext.get()
            if (TextUtils.isEmpty("YOUR_DNS_ID")) {
                throw IllegalArgumentException("dnsId" + " can not be empty")
            }
            if ("DesHttp" != "Https" && TextUtils.isEmpty("YOUR_DNS_KEY")) {
                throw IllegalArgumentException("dnsKey" + " can not be empty")
            }
            if (TextUtils.isEmpty("YOUR_DNS_ID")) {
                throw IllegalArgumentException("dnsId" + " can not be empty")
            }
            if ("AesHttp" != "Https" && TextUtils.isEmpty("YOUR_DNS_KEY")) {
                throw IllegalArgumentException("dnsKey" + " can not be empty")
            }
            if ("AesHttp" == "Https" && TextUtils.isEmpty("")) {
                throw IllegalArgumentException("token" + " can not be empty")
            }
            val options = DnsOptions(2, "YOUR_DNS_ID", "YOUR_DNS_KEY", "AesHttp")
            HookDispatcher.getInstance()
            try {
                DnsLog.level = Math.min(2, DnsLog.level)
                DnsLog.debug("DnsService.addLogNodes(%s) called", SharedUtils.emptyBracketString())
                DnsLog.debug("DnsService.init(%s, %s) called, ver:%s", context, options, "4.11.0a")
                val applicationContext = context.getApplicationContext()
                DnsState.appContext = applicationContext
                DnsState.options = options
                // The resolver entry (app.store.DnsService's lookups) reads the same options and context.
                app.store.MsdkDnsResolver.config = options
                app.store.MsdkDnsResolver.context = applicationContext
                val dispatcher: Executor = DnsSingletons.dispatcher
                dispatcher.execute(StartupTask(applicationContext, 3))
                val core = DnsCore.getInstance()
                core.options = DnsState.options
                core.counter = AtomicInteger(0)
                core.apply(core.snapshot())
                dispatcher.execute(DnsTask(core, 0))
                dispatcher.execute(androidx.emoji2.text.m_2(9))
                if (IndexedTask.instance == null) {
                    synchronized(DnsCore::class.java) {
                        if (IndexedTask.instance == null) {
                            IndexedTask.instance = IndexedTask(10)
                        }
                    }
                }
                Exceptions.install(applicationContext)
                if (AppContextProvider.currentApplication == null) {
                    AppContextProvider.currentApplication = AppContextProvider.ensureDeleteFBFTaskOffline(applicationContext)
                    if (AppContextProvider.currentApplication == null) {
                        AppContextProvider.currentApplication = AppContextProvider.ensureDeleteFBFTaskOffline(AppContext.get())
                    }
                }
                val application: Application? = AppContextProvider.currentApplication
                if (application != null) {
                    ListenerRegistry.enabled = true
                    application.registerActivityLifecycleCallbacks(LifecycleWatcher(0))
                }
                dispatcher.execute(androidx.emoji2.text.m_2(10))
                DnsReporter.configure(options)
                DnsLog.debug("DnsService.setLookedUpListener(%s) called", *arrayOf<Any?>(null))
                DnsLog.debug("DnsService.addReporters(%s) called", SharedUtils.emptyBracketString())
                DnsState.initialized = true
            } catch (e: Exception) {
                DnsLog.error("DnsService.init failed: %s", e)
            }
            DnsLog.info("MSDKDnsResolver.init() called, ver:%s, channel:%s", "4.11.0a", options.channel)
            val logSettings = (getDefaultConfig() as DefaultConfig).log.value as LogSettings
            if (LogUtil.initialized) {
                throw Exception("LogUtil has been initialized, please do not repeat the initialization.")
            }
            LogUtil.initialized = true
            LogUtil.settings = logSettings
            ActiveConfig.current = getDefaultConfig()
        }
    }
}
