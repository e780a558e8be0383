/*
 * Inflates R.layout.pz_view_network_error into this LinearLayout and keeps its text view and
 * button, so callers can set the message, the button label and the retry action. The retry
 * callback is wrapped in a ClickDispatcher built with 1, where EmptyMatchView passes 0 with its
 * own layout.
 */
package com.obsator.page.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obsator.R
import app.banner.ClickDispatcher

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val errorText: TextView
    private val retryButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.pz_view_network_error, this, true)
        val errorIcon: ImageView = findViewById(R.id.ivErrorIcon)
        errorText = findViewById(R.id.tvErrorText)
        retryButton = findViewById(R.id.btnRetry)
    }

    fun setErrorText(text: String) {
        errorText.text = text
    }

    fun setBtnText(text: String) {
        retryButton.text = text
    }

    fun setOnRetryClickListener(callback: () -> Any?) {
        // Each call replaces the button's previous click listener, so only the latest callback is
        // used.
        retryButton.setOnClickListener(ClickDispatcher(1, callback))
    }
}
