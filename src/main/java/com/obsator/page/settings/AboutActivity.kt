/*
 * Shows the about screen. onCreate inflates the layout, sets up a toolbar with an up button and a
 * white status bar with dark icons, then gives four rows an AboutClickListener each. Each listener
 * gets this activity and its own index from 0 to 3. The lazily created view properties are read
 * only in onCreate after setContentView. openWebView opens a URL in an outside viewer.
 */
package com.obsator.page.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R
import common.LazyFactory
import app.log.VerificationLogger
import app.settings.AboutClickListener

// class: AboutActivity
// superClass: BaseActivity
class AboutActivity : BaseActivity() {

    val logger = VerificationLogger("AboutActivityLog")
    var clickCount = 0
    var lastClickTime = 0L

    // Views
    val versionView: View by LazyFactory.create {
        findViewById(R.id.button_version)
    }
    val emailView: View by LazyFactory.create {
        findViewById(R.id.button_email)
    }
    val shareView: View by LazyFactory.create {
        findViewById(R.id.button_share)
    }
    val emailTextView: TextView by LazyFactory.create {
        findViewById(R.id.info_email)
    }
    val privacyView: View by LazyFactory.create {
        findViewById(R.id.button_privacy)
    }

    // Constants
    val supportEmail = "support@app.example"
    val privacyPolicyUrl = "https://static.app.example/static/privacy-policy.html"
    val licenseAgreementUrl = "https://static.app.example/static/license-service-agreement.html"

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_about)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.title = getString(R.string.about)

        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        privacyView.setOnClickListener(AboutClickListener(this, 0))
        versionView.setOnClickListener(AboutClickListener(this, 1))
        emailView.setOnClickListener(AboutClickListener(this, 2))
        // The label is filled from the supportEmail constant, replacing whatever text the layout
        // held.
        emailTextView.text = supportEmail

        shareView.setOnClickListener(AboutClickListener(this, 3))
    }

    /**
     * The type argument only labels the debug log line. The intent is a plain ACTION_VIEW on the
     * parsed URL. If no installed app can handle it, startActivity throws
     * ActivityNotFoundException.
     */
    fun openWebView(url: String, type: String) {
        logger.logRaw(Log.DEBUG, "openWebView $type clicked")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    /**
     * Up navigation runs the normal back handling and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
