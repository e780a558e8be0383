package com.seldenia.booster.api

/** Log sink the host app hands to the SDK through HuHuSolteZo.setLogger. */
interface ILogger {
    fun d(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun e(tag: String, msg: String)
}
