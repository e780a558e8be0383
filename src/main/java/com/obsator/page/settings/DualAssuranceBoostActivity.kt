/*
 * Shows a screen built only from its layout, with a toolbar up button and a white status bar with
 * dark icons. It holds no state or logic of its own.
 */
package com.obsator.page.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dalbemex.sysavik.BaseActivity
import com.obsator.R

// class: DualAssuranceBoostActivity
// superClass: BaseActivity
class DualAssuranceBoostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_dual_assurance_boost)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        window.statusBarColor = getColor(R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Up navigation runs the back handling, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
