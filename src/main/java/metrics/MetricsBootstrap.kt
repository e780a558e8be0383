package metrics

import app.booster.metrics.SampleRates

/**
 * Metrics setup of the booster worker process (VpnController's start): the worker keeps its own
 * static report state, so it takes the same default per-event sampling limits that the host sets
 * up in HuHuSolteZo.initReportSampler.
 */
object MetricsBootstrap {
    @JvmStatic
    fun initialize() = SampleRates.init()
}
