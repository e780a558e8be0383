package config

import app.booster5.BoosterSettings
import java.io.File

/**
 * The booster setup's environment: where the native package lives and the flags its global config
 * sets. The values the VPN also reads are kept in [BoosterSettings].
 */
object BoosterEnv {
    /** Directory the native package is unzipped into and loaded from. */
    var workDir: File?
        get() = BoosterSettings.workDir
        set(value) { BoosterSettings.workDir = value }

    var enableIpv6: Boolean
        get() = BoosterSettings.enableIpv6
        set(value) { BoosterSettings.enableIpv6 = value }

    val gatewayIps get() = BoosterSettings.gatewayIps

    /** Domains routed around the tunnel. */
    var directDomains: List<String>
        get() = BoosterSettings.bypassDomains
        set(value) { BoosterSettings.bypassDomains = value }

    var probeUrl: String
        get() = BoosterSettings.probeUrl
        set(value) { BoosterSettings.probeUrl = value }

    var probeInterval: Long
        get() = BoosterSettings.probeIntervalSec
        set(value) { BoosterSettings.probeIntervalSec = value }

    /** Xray native log relay. */
    var enableGoLog: Boolean
        get() = BoosterSettings.loggingEnabled
        set(value) { BoosterSettings.loggingEnabled = value }

    @Volatile
    var enableXrayObservatory = false

    @Volatile
    var enableXrayTrafficStats = false

    @Volatile
    var enableGameServerTarget = false
}
