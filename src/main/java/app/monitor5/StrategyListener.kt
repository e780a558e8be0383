package app.monitor5

import com.tencent.bugly.crashreport.common.strategy.StrategyBean

/** Told each time the crash reporter's strategy is (re)loaded; the strategy is null when none is stored. */
fun interface StrategyListener {
    fun onStrategyChanged(strategy: StrategyBean?)
}
