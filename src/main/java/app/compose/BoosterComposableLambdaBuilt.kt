package app.compose

import booster.request.ReportDispatcher

/** Groups several composable bodies and callbacks; [selector] picks the one that runs. */
class BoosterComposableLambda(val selector: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Argument meaning depends on selector; each branch casts unchecked, so passing the types
     * another branch expects throws ClassCastException.
     */
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        when (selector) {
            1 -> {
                val composer = param2 as androidx.compose.runtime.u
                val intValue = param3 as Int
                if (!composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                val event = param1 as String
                @Suppress("UNCHECKED_CAST")
                val params = param2 as Map<String, Any>
                val time = param3 as Long
                // Branches 7 and 8 differ only in the report channel name passed first.
                return ReportDispatcher.tryEnqueue("game_network_quality_report", event, params, time)
            }
            8 -> {
                val event = param1 as String
                @Suppress("UNCHECKED_CAST")
                val params = param2 as Map<String, Any>
                val time = param3 as Long
                return ReportDispatcher.tryEnqueue("acceleration_session_report", event, params, time)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
