package com.dallevex.lorvavel.core

import app.bootstrap.Logger
import app.bootstrap.VarioqubManager
import com.yandex.varioqub.config.OnFetchCompleteListener

/**
 * Result of VarioqubManager.refreshConfig's fetch: a fetched config is activated for [reason]
 * (the route config is applied again), then the queued refresh callbacks are told the result.
 */
class VarioqubFetchListener(private val reason: String) : OnFetchCompleteListener {
    override fun onSuccess() {
        VarioqubManager.activateRouteConfig(reason)
        VarioqubManager.flushCallbacks(true)
    }

    override fun onError(message: String) {
        Logger.logger.logRaw(5, "Varioqub fetch failed, reason=$reason: $message")
        VarioqubManager.flushCallbacks(false)
    }
}
