package com.seldenia.booster.api

/** Why an acceleration stopped, with the value that reports carry. */
enum class AccelerationStopReason(val reportValue: String) {
    APP_STOP_REQUESTED("app_stop_requested"),
}
