package app.report

import app.serviceinfo.GameInfoUtilKt
import com.obsator.booster.ConnectFailureReason
import com.obsator.booster.ServiceGameInfo

/** The booster's reports: sub events of "SolteZoReport" that carry the boosted game's fields. */
object GameReportParams {
    /** The game's id, package and name, then what the booster put in the game's report map. */
    @JvmStatic
    fun of(gameInfo: ServiceGameInfo): Map<String, String> =
        linkedMapOf(
            "game_id" to gameInfo.gameId,
            "package_name" to gameInfo.packageName,
            "game_name" to GameInfoUtilKt.getGameName(gameInfo),
        ) + gameInfo.reportMap

    /** Sends [subEvent] (StartBooster, PrepareBooster, FailBooster...) as a SolteZoReport event. */
    @JvmStatic
    fun report(subEvent: String, params: Map<String, *>) {
        val fields = params.mapValues { it.value?.toString().orEmpty() } +
            mapOf("event_code" to "SolteZoReport", "sub_event_name" to subEvent)
        ObsaTorReporter.report("SolteZoReport", fields)
    }

    /** FailBooster: the game's fields, the booster's [extra] map and the reason's codes. */
    @JvmStatic
    fun reportFailure(gameInfo: ServiceGameInfo, extra: Map<String, *>, reason: ConnectFailureReason) {
        reportFailure(of(gameInfo), extra, reason)
    }

    /** FailBooster with the game's [fields] given (a game record's, see d_2.buildGameParams). */
    @JvmStatic
    fun reportFailure(fields: Map<String, *>, extra: Map<String, *>, reason: ConnectFailureReason) {
        report(
            "FailBooster",
            fields + extra +
                mapOf("error_code" to reason.toReport(), "sub_error_code" to reason.getSubErrorCode().toString()),
        )
    }
}
