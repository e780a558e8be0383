/*
 * Reacts to a fetched whole-config map with one follow-up action chosen by the constructor's mode:
 * logging cache sizes, syncing tab config, switching the event reporter on or off, reapplying API
 * domains, or reloading splash ad config. onConfigChanged forwards to onConfigUpdated, so both
 * listener interfaces run the same branch. Mode 2 is the only branch that reads the map, and it
 * combines it with values stored in SwitchConfig before it changes the reporter's shared state.
 */
package com.obsator.swtich

import android.util.Log
import app.init.AppBootstrap
import app.booster4.BoosterApiDomainConfigurator
import app.report.ObsaTorReporter as EventReporter
import splash.SplashAdConfigStore
import app.switcher.SwitchChecker
import app.continuation.ActionLambda
import rainbow.config.RainbowConfigManager
import tab.TabConfigSync
import tab.TabRegistry
import java.util.AbstractMap

class ReportConfigHandler(val mode: Int) : FlagSupplier, SwitchListener {
    /** Registered in SwitchConfig.listeners: each whole-config fetch runs this handler's mode. */
    override fun onConfigChanged(config: AbstractMap<String, *>) = onConfigUpdated(config)

    override fun onConfigUpdated(map: AbstractMap<*, *>) {
        when (mode) {
            0 -> {
                SwitchChecker.logger.logFormattedArgs(
                    Log.INFO,
                    "MeTabGuiderShowedTime全量配置拉取完成,拉到的大小:{}, 缓存大小:{}, sp 缓存大小:{}",
                    map.size,
                    RainbowConfigManager.configCache.size,
                    RainbowConfigManager.pendingConfig.size
                )
                SwitchChecker.logger.logWithArgs(
                    RainbowConfigManager.configCache.size,
                    "开始单独记录: {}, {}",
                    Log.INFO,
                    RainbowConfigManager.pendingConfig.size
                )
            }
            // Tab config is synced only while the registry reports it is not enabled; otherwise
            // this update does nothing.
            1 -> {
                if (!TabRegistry.get().enabled) {
                    TabConfigSync.sync()
                }
            }
            2 -> {
                // The casts to String? throw ClassCastException if either key holds a non-string
                // value. A missing key or a null value falls back to an empty string.
                val reportSwitchStr = map["ping_zero_report_flag"] as String? ?: ""
                val url = map["ping_zero_report_url_new"] as String? ?: ""
                val storedReportUrl = SwitchConfig.getConfig("keyEsReportUrl") ?: ""
                val logger = AppBootstrap.log
                logger.logRaw(
                    Log.INFO,
                    "report value: $map, reportSwitchStr: $reportSwitchStr, reportUrl: $url"
                )
                val reportSwitch = SwitchChecker.isOpen(reportSwitchStr, ActionLambda(24) as (String) -> Boolean)
                val isEmpty = reportSwitchStr.isEmpty()
                logger.logRaw(
                    Log.INFO,
                    "needReport $reportSwitch, switchIsEmpty: $isEmpty"
                )
                // Reporting is shut off only when the flag is non-empty and SwitchChecker rejects
                // it, so an empty flag is treated like an open switch. For example, flag "" goes
                // to init, while a non-empty flag that isOpen rejects takes this branch.
                if (!reportSwitch && !isEmpty) {
                    logger.logRaw(Log.INFO, "initReport, close rp")
                    // Turns reporting off and drops anything still queued.
                    synchronized(EventReporter.lock) {
                        // All four writes happen while holding EventReporter.lock, so other code
                        // that synchronizes on that lock sees either none of them or all of them.
                        EventReporter.initialized = false
                        EventReporter.esReportEsValue = storedReportUrl
                        EventReporter.reportDisabled = true
                        EventReporter.pendingReports.clear()
                    }
                } else {
                    logger.logRaw(Log.INFO, "initReport, start init report.")
                    val esEnabled = AppBootstrap.isEsReportEnabled()
                    val keyList = SwitchConfig.getConfig("keyEsReportKeyListStr") ?: ""
                    // An empty map url and an empty stored key list fall back to built-in
                    // defaults. The stored report url is passed through as it is, even when it is
                    // empty.
                    EventReporter.init(
                        url.ifEmpty { "https://ylog.example/m.gif" },
                        keyList.ifEmpty { EventReporter.rainbowConfig },
                        storedReportUrl,
                        esEnabled
                    )
                }
            }
            3 -> {
                BoosterApiDomainConfigurator.logger.logRaw(Log.INFO, "-----update-----config---")
                BoosterApiDomainConfigurator.applyApiDomains()
            }
            // Mode 4 and every mode not matched above reload the splash ad config.
            4 -> {
                SplashAdConfigStore.loadConfig()
            }
            else -> {
                SplashAdConfigStore.loadConfig()
            }
        }
    }
}
