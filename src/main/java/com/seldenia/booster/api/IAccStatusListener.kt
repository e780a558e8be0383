package com.seldenia.booster.api

/** Acceleration events of one booster session, keyed by its session (booster) id. */
interface IAccStatusListener {
    fun onAccStarted(boosterId: String)
    fun onAccProgress(boosterId: String, progress: Int)
    fun onAccSuccess(boosterId: String)
    fun onAccFailure(boosterId: String, code: Int, msg: String)
    fun onAccInterrupt(boosterId: String, code: Int, msg: String)
    fun onAccResume(boosterId: String, code: Int, msg: String)
    fun onAccStopped(boosterId: String)
    fun onNetworkAvailable()
    fun onNetworkUnavailable(msg: String)
}
