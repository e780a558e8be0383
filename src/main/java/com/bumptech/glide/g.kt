package com.bumptech.glide

/** The result of the Google Play services check before billing starts: app.billing3.BillingSuccess or BillingError. */
abstract class g {
    companion object {
        /**
         * The fields of HuHuSolteZo's "huhubooster.startacc_fail" report when the VPN client is not
         * ready for a start (the listeners are told 10040): same keys as a failed session's report.
         */
        @JvmStatic
        fun h(costTimeMs: Long, sessionId: String, gameId: Int, packageName: String, regionId: String, error: String): Map<String, Any> =
            mapOf(
                "booster_cost_time" to costTimeMs,
                "booster_msg" to error,
                "booster_app_session_id" to sessionId,
                "booster_operation_id" to sessionId,
                "booster_error_code" to 10040,
                "node_id" to regionId,
                "game_uid" to gameId.toString(),
                "package_name" to packageName,
            )
    }
}
