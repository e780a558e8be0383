/*
 * Receives the OAuth redirect link, passes its full URI string to OAuthConstants.emit, and closes
 * at once, whether it is launched fresh or reused with a new intent.
 */
package com.dalbemex.sysavik

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.auth2.OAuthConstants

class VkOAuthCallbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        val callbackUrl = intent?.data?.toString().orEmpty()
        if (callbackUrl.isNotEmpty()) {
            OAuthConstants.emit(callbackUrl)
        }
        // Finishes even when the intent carries no data, so nothing is left open.
        finish()
    }
}
