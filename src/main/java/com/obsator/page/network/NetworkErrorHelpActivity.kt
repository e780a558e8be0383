/*
 * Shows a help screen for network errors, with a toolbar whose up arrow and navigation icon both
 * go back. Each time the screen resumes it records an impression event. It sends the event at once
 * when NetworkErrorReportCache reports a connection, and otherwise hands it to that cache under
 * the same event key.
 */
package com.obsator.page.network

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import app.report3.NetworkErrorReportCache
import app.report3.NetworkErrorReportUtils
import app.report.ObsaTorReporter as EventReporter

class NetworkErrorHelpActivity : BaseActivity() {

    private val toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_network_error_help)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.network_error)
        }
        // A white status bar plus the light-status-bar flag makes the system icons draw dark, so
        // they stay visible.
        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        val logger = NetworkErrorReportUtils.LOG
        val params = mapOf(
            "curpage" to "network error",
            "curlocation" to "scene",
            "report_element" to "network_error_entrance",
            "pg_id" to "network_error",
            "event_code" to "dt_imp",
            "scene" to "9009"
        )
        // Returning here keeps the connected case from also caching the event, so it is recorded
        // once per resume.
        if (NetworkErrorReportCache.isConnected) {
            EventReporter.reportEvent("dt_imp/network_error/scene", emptyMap(), params)
            logger.log(3, "impNetworkErrorEntrance: reported immediately")
            return
        }
        // Without a connection the event is kept until it can be sent
        logger.log(3, "impNetworkErrorEntrance: network disconnected, caching event")
        NetworkErrorReportCache.addToCache("dt_imp/network_error/scene", params)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
