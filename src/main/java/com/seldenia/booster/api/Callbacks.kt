package com.seldenia.booster.api

import com.seldenia.booster.dto.GameInfo
import com.seldenia.booster.dto.PingInfo

interface SetupCallback {
    fun onResult(success: Boolean, message: String?)
}

interface LoginVerifyCallback {
    fun onResult(success: Boolean, message: String?)
}

interface SupportGamesCallback {
    fun onResult(success: Boolean, message: String?, games: List<GameInfo>)
}

interface IPingResultListener {
    fun onResultCallback(success: Boolean, message: String, sequence: Int, pingInfo: PingInfo?)
}

/** Receives the SDK's report events. */
interface IReportDelegate {
    fun reportEvent(event: String, params: Map<*, *>?)
}

/** Receives the SDK's high-frequency report events. */
interface IHighFrequencyReportDelegate {
    fun reportEvent(event: String, params: Map<*, *>?)
}

/** Gives the headers added to every SDK request. */
interface CommonHeaderProvider {
    fun getHeaders(): Map<String, String>
}
