package app.asdk.net

import logging.Logger2
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory

/**
 * @ClassName    HostManager
 * @Description 管理debug, release请求环境的host, 版本区分
 */
object HostManager {

    val log: Logger2 = LoggerFactory.getLogger("HostManagerLog")
    /**
     * Each release kind has two hosts, so one switch is possible before a kind runs out.
     */
    val releaseInitHosts = listOf("api.primary.example", "api.backup.example")
    val releaseBizHosts = listOf("api.primary.example", "api.backup.example")
    val releaseReportHosts = listOf("report.primary.example", "report.backup.example")

    val debugInitHosts = listOf("api-test.primary.example")
    val debugBizHosts = listOf("api-test.primary.example")
    val debugReportHosts = listOf("delivery.secondary.example")

    /**
     * Guards the three lists and the three states. getHostUrl and changeHost hold it themselves;
     * resetHosts and the other helpers rely on their caller holding it.
     */
    val lock = Any()
    val initHosts = mutableListOf<String>()
    val bizHosts = mutableListOf<String>()
    val reportHosts = mutableListOf<String>()

    /**
     * Pair of (index, host). "" as the host marks an index past the end of its list.
     */
    var initHostState = 0 to ""
    var bizHostState = 0 to ""
    var reportHostState = 0 to ""

    /**
     * null never equals the current flag, so the next refreshHosts rebuilds the lists.
     */
    var lastDebugMode: Boolean? = null

    /** The init hosts (the first of the three lists, as SdkInitSuspendLambda logs them). */
    val hosts: List<String> get() = initHosts

    /**
     * Rebuilds the three lists from the built-in hosts whatever the debug flag did, every kind back
     * at its first host; SDK init then adds the hosts the server sent. Call under lock.
     */
    fun resetHosts() {
        // Both clearing lastDebugMode and emptying initHosts defeat the early return in
        // refreshHosts, so the rebuild below always runs.
        lastDebugMode = null
        initHosts.clear()
        refreshHosts()
    }

    /**
     * 1. Init, 业务, 上报请求的域名是分离的, 测试环境和正式环境都需要做区分
     * 2. 加载过程存在并发, 需要保证加载的原子特性
     * @param kind 请求类型
     * @param resetIfEmpty 当前 host 为空时是否重置回第一个 host
     * @return 请求的 base url
     */
    @JvmStatic
    fun getHostUrl(kind: String, resetIfEmpty: Boolean): String {
        synchronized(lock) {

            refreshHosts()

            val result = buildBaseUrl(kind)

            // Example: release business hosts after two switches sit at index 2 with host "".
            // resetHost puts the index back to 0, so the returned URL is the first host again.
            if (resetIfEmpty && result.isEmpty()) {
                resetHost(kind)
                return buildBaseUrl(kind)
            }

            return result
        }
    }

    fun refreshHosts() {
        val isDebugEvn = ASDKManager.isDebug()

        // The rebuild is skipped when the mode is unchanged and initHosts is filled. This keeps
        // the current indexes across calls; only initHosts is checked for emptiness.
        if (lastDebugMode == isDebugEvn && initHosts.isNotEmpty()) {
            return
        }

        lastDebugMode = isDebugEvn

        initHosts.apply {
            clear()
            addAll(if (isDebugEvn) debugInitHosts else releaseInitHosts)
        }
        bizHosts.apply {
            clear()
            addAll(if (isDebugEvn) debugBizHosts else releaseBizHosts)
        }
        reportHosts.apply {
            clear()
            addAll(if (isDebugEvn) debugReportHosts else releaseReportHosts)
        }

        // After any rebuild, every kind restarts at index 0.
        initHostState = 0 to initHosts.first()
        bizHostState = 0 to bizHosts.first()
        reportHostState = 0 to reportHosts.first()

        log.info("resolve host, isDebugEvn: $isDebugEvn, init: $initHosts, biz: $bizHosts, report: $reportHosts")
    }

    /**
     * Any kind other than "init_asdk" or "report" reads the business state.
     */
    fun buildBaseUrl(kind: String): String {
        val result = when (kind) {
            "init_asdk" -> initHostState.second
            "report" -> reportHostState.second
            else -> bizHostState.second
        }

        if (result.isEmpty()) {
            return ""
        }

        return "https://$result"
    }

    /**
     * 限制域名切换频率, limitRetryCount 为偶数时才会切换域名
     */
    @JvmStatic
    fun changeHost(limitRetryCount: Int, lastBaseUrl: String, kind: String) {
        // The parity check runs without the lock. Counts 0, 2 and 4 may switch hosts; counts 1 and
        // 3 never do.
        if (limitRetryCount % 2 != 0) {
            log.debug("$limitRetryCount no need change host")
            return
        }

        synchronized(lock) {
            refreshHosts()
            log.debug("$limitRetryCount change host")
            // Advances only if the failing URL is still current. Several callers that failed on
            // the same host therefore move the index forward once, not once each.
            if (buildBaseUrl(kind) == lastBaseUrl) {
                switchToNextHost(kind)
            }
        }
    }

    fun switchToNextHost(kind: String) {
        when (kind) {
            "init_asdk" -> {
                // Trace for release init with 2 hosts: index 0→1 gives the second host, then 1→2
                // gives "". Further switches keep raising the index while the host stays "".
                initHostState = (initHostState.first + 1) to
                        if (initHostState.first + 1 < initHosts.size)
                            initHosts[initHostState.first + 1]
                        else ""
            }

            "report" -> {
                reportHostState = (reportHostState.first + 1) to
                        if (reportHostState.first + 1 < reportHosts.size)
                            reportHosts[reportHostState.first + 1]
                        else ""
            }

            else -> {
                bizHostState = (bizHostState.first + 1) to
                        if (bizHostState.first + 1 < bizHosts.size)
                            bizHosts[bizHostState.first + 1]
                        else ""
            }
        }
    }

    /**
     * Puts the kind back at index 0 without rebuilding the lists.
     */
    fun resetHost(kind: String) {
        when (kind) {
            "init_asdk" -> initHostState = 0 to initHosts.first()
            "report" -> reportHostState = 0 to reportHosts.first()
            else -> bizHostState = 0 to bizHosts.first()
        }
    }
}
