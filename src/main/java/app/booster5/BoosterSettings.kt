package app.booster5

import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.BoostConfig
import com.seldenia.booster.dto.Observatory
import com.seldenia.booster.dto.StartAccRes
import com.seldenia.booster.utils.ApiDomainOverrides
import com.seldenia.booster.utils.ApiDomains
import com.seldenia.booster.utils.SetupApiDomains
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

object BoosterSettings {
    @Volatile
    var workDir: File? = null

    var region: String = ""
    var packageName: String = ""
    var enableIpv6: Boolean = false
    var mode: Int = 0
    var proxyEnabled: Boolean = true
    var proxyHost: String = "127.0.0.1"
    var proxyPort: Int = 10808
    var retryCount: Int = 0
    var connectTimeout: Int = 0
    var connected: Boolean = false
    var running: Boolean = false
    var paused: Boolean = false
    var loggingEnabled: Boolean = true

    /**
     * 域名规则字符串，如 "domain:rbxcdn.com"
     */
    var bypassDomains: List<String> =
        listOf("domain:rbxcdn.com")

    /**
     * Copy-on-write sets let one thread iterate while another adds entries.
     */
    val ipWhitelist = CopyOnWriteArraySet<String>()
    val ipBlacklist = CopyOnWriteArraySet<String>()

    val pendingPackages: CopyOnWriteArraySet<String> = CopyOnWriteArraySet<String>()

    var statusMessage: String = ""

    // ===== API =====
    @Volatile
    var useChinaApi: Boolean = true

    @Volatile
    var accessToken: String = ""

    @Volatile
    var deviceId: String = ""

    @Volatile
    var apiRegion: String = "global"

    @Volatile
    var cdnUrl: String? = null

    @Volatile
    var manualConfig: ApiDomainOverrides = ApiDomainOverrides(null, null)

    @Volatile
    var remoteConfig: SetupApiDomains = SetupApiDomains(null, null, null)

    // ===== backend  =====
    var probeUrl: String = "http://cp.cloudflare.com/generate_204"
    /**
     * Replaced by observatory.probe_interval whenever an observatory is present, even when that
     * value is zero.
     */
    var probeIntervalSec: Long = 60L

    var sessionId: String = ""
    var serverName: String = ""

    val defaultLabel: String = ""

    var tunRoute: String = ""
    var tunGateway: String = ""
    var tunInterface: String = ""
    var tunSubnet: String = ""

    // DNS
    var dnsV4Primary: String = "1.1.1.1"
    var dnsV4Secondary: String = "1.0.0.1"
    var dnsV6Primary: String = "2606:4700:4700::1111"
    var dnsV6Secondary: String = "2606:4700:4700::1001"

    // TUN
    var tunName: String = "tun0"
    var tunMtu: Int = 1400
    var tunIpv4Address: String = "10.10.10.10"
    var tunIpv4Prefix: Int = 32
    var tunIpv6Address: String = "fc00::1"
    var tunIpv6Prefix: Int = 128

    // ===== Acceleration entry and debug overrides =====
    /** The entry node of the running acceleration; [statusMessage] is the field it is kept in. */
    var entryIp: String
        get() = statusMessage
        set(value) { statusMessage = value }
    val accEntryIp: String get() = statusMessage
    @Volatile
    var entryPort: Int = 0
    @Volatile
    var kcpPort: Int = 0

    /**
     * Carried to the VPN process in the config bundle (app.bootstrap.CommonUtils: "user", "pass",
     * "udp") with the entry above; empty / false until set.
     */
    @Volatile
    var selectedRegion: String = ""
    @Volatile
    var username: String = ""
    @Volatile
    var kcpOverUdp: Boolean = false

    /** 1 accelerates every app, whatever the game entry says: the boost config's [mode]. */
    var globalMode: Int
        get() = mode
        set(value) { mode = value }

    /** Values set on the debug screen that replace the backend's; empty means unset. */
    var forceAddress: String = ""
    var forcePort: String = ""
    var forceKcpPort: String = ""
    var forceId: String = ""
    var forceFlow: String = ""
    var forceEmail: String = ""
    var forceServer: String = ""

    /** Directory the SDK writes its Xray config and data into; [workDir] is the field it is kept in. */
    var cacheDir: File?
        get() = workDir
        set(value) { workDir = value }
    val rootDir: File? get() = workDir

    // ===== Region =====
    var deviceCountry: String = ""
    var deviceLanguage: String = ""
    val country: String get() = deviceCountry
    val language: String get() = deviceLanguage

    /** Region the host app asked for (ru, global or other); null lets the device locale decide. */
    @Volatile
    var hostRoutingRegion: String? = null
    @Volatile
    var routingRegion: String = ""

    /** The Russian backup API is used; [useChinaApi] is the field it is kept in. */
    var isRussianRegion: Boolean
        get() = useChinaApi
        set(value) { useChinaApi = value }

    @Volatile
    var apiDomains: ApiDomains = ApiDomains(null, null)

    /** Backup addresses of the API host, the backup URL host and the gateways. */
    val backupIps: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()
    val backupUrlIps: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()
    val gatewayIps: CopyOnWriteArraySet<String> = CopyOnWriteArraySet()

    fun backupUrl(): String = resolveApiUrl()

    fun backupBaseUrl(): String = resolveApiUrl()

    fun fromStartAcc(res: StartAccRes) = applyBoostConfig(res)

    /**
     * 解析 API 地址：手动配置的域名优先，其次远程下发的备用域名，最后默认地址
     */
    fun resolveApiUrl(): String {
        // Reads each @Volatile field once, so one resolution works from a single snapshot.
        val useChina: Boolean = this.useChinaApi
        val apiDomainConfig: SetupApiDomains =
            this.remoteConfig
        var primaryUrl: String =
            if (useChina) "https://abf-backup.booster.example/api" else "https://abf-backup-global.booster.example/api"
        val apiDomainConfig2: ApiDomainOverrides = this.manualConfig
        val hostPrefix: String? = if (useChina) apiDomainConfig.russianBackupHost else apiDomainConfig.globalBackupHost
        if (hostPrefix != null) {
            val builtUrl: String? = "https://$hostPrefix/api"
            if (builtUrl != null) {
                primaryUrl = builtUrl
            }
        }
        val manualHost: String? = apiDomainConfig2.backupHost
        // A manual host wins over everything and returns at once.
        if (manualHost != null) {
            val builtUrl: String? = "https://$manualHost/api"
            if (builtUrl != null) {
                return builtUrl
            }
        }
        return primaryUrl
    }

    /**
     * 从 StartAccRes 应用加速配置
     *
     * @param tunConfig 启动加速的响应
     */
    fun applyBoostConfig(tunConfig: StartAccRes) {
        // Nothing changes when boost_config is absent.
        val BoostConfig: BoostConfig? = tunConfig.boost_config
        if (BoostConfig == null) return
        // Empty strings leave the current game id, region and package untouched.
        if (BoostConfig.game_id.length > 0) {
            HuHuSolteZo.pendingGameId = BoostConfig.game_id
        }
        if (BoostConfig.region.length > 0) {
            HuHuSolteZo.region = BoostConfig.region
        }
        if (BoostConfig.`package`.length > 0) {
            HuHuSolteZo.pendingGame = BoostConfig.`package`
        }
        // An empty ext_pkg keeps the previous extra packages. A non-empty one replaces them
        // completely.
        if (!BoostConfig.ext_pkg.isEmpty()) {
            HuHuSolteZo.pendingExtPkgs.clear()
            HuHuSolteZo.pendingExtPkgs.addAll(BoostConfig.ext_pkg)
        }
        // enable_ipv6 and mode are always overwritten, unlike the string fields above.
        this.enableIpv6 = BoostConfig.enable_ipv6
        this.mode = BoostConfig.mode
        // 解析探测配置
        val observatory: Observatory? = BoostConfig.observatory
        if (observatory != null) {
            // An empty probe_url keeps the current one.
            if (observatory.probe_url.length > 0) {
                this.probeUrl = observatory.probe_url
                observatory.probe_url
            }
            this.probeIntervalSec = observatory.probe_interval
        }
    }
}
