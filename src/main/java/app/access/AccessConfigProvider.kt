/*
 * Supplies the channel layer with its request settings: base URLs and host lists chosen by region
 * and switch config, per-request headers built from a shared head-info object, and
 * route-preference and emergency-refresh hooks that forward to BootstrapRouter. Construction loads
 * the user agent, starts init tasks, registers a connectivity callback and runs a first
 * refreshNetwork. refreshNetwork tracks the active network under networkLock and schedules a
 * WorkerTask once per network version. getCachedHost and getHeaders both read that network state,
 * and getHeaders repeats its locale-dependent part until the locale inputs stay unchanged across
 * the computation.
 */
package app.access

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.account.SessionIdentity
import app.account.WebSettingHelper
import app.bootstrap.BootstrapLog
import app.bootstrap.BootstrapRouter
import app.bootstrap.EmergencyCallback
import app.bootstrap.VarioqubManager
import app.channel.ChannelConfig
import app.channel.ChannelLogger
import app.channel.ChannelStats
import app.common.DefaultProviders
import app.core.AppContext
import app.dispatch2.DispatchLambda
import app.language.LanguageManager
import app.language.SystemLanguageManager
import app.log.VerificationLogger
import app.network.callback.NetworkCallbackDispatcher
import app.state.StateHolder
import app.stats.StatsProvider
import app.system.JsonUtils
import app.task.TaskExecutor
import app.bridge.HandlerHolder
import com.google.android.gms.internal.measurement.g4_2
import com.ixtatix.qsea.sdk.QseaSDK
import com.obsator.access.AccessHeadInfo
import com.obsator.clientchannel.channel.headers.DeviceInfo
import com.obsator.clientchannel.channel.headers.ExtInfo
import com.obsator.clientchannel.channel.headers.LbsInfo
import com.obsator.clientchannel.channel.headers.UserInfo
import com.obsator.swtich.SwitchConfig
import alsara.AlsaraManager
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AccessConfigProvider(val context: Context) : ChannelConfig {
    /**
     * Copied into the ext-info object on every getHeaders call.
     */
    var lbsInfo: LbsInfo? = null

    val connectivityManager by lazy(AccessConfigLazy(this, 0))
    var activeNetwork: Network? = null
    var linkProperties: LinkProperties? = null
    /**
     * Bumped by refreshNetwork each time the active network or its link properties change;
     * cachedVersion and lastVersion are compared against it.
     */
    var networkVersion = 0L
    /**
     * Cleared to null whenever the network changes, so a host cached for an earlier network is not
     * returned; getCachedHost maps null to an empty string.
     */
    @Volatile
    @JvmField
    var cachedHost: String? = null
    /**
     * Network version for which a WorkerTask was last scheduled; when it equals networkVersion,
     * refreshNetwork schedules nothing more.
     */
    var cachedVersion: Long? = null
    var lastVersion: Long? = null
    val networkLock = Any()

    /**
     * Guards appLocale; getHeaders reads it twice under this lock to detect a change made
     * mid-computation.
     */
    val localeLock = Any()
    /**
     * Null means the locale is derived from the saved language setting on each getHeaders call.
     */
    var appLocale: Locale? = null
    val localeNames = StateHolder(4)
    val headInfo by lazy(AccessConfigLazy(this, 1))
    val extInfo by lazy(DefaultProviders(14))
    val statsProvider by lazy(DefaultProviders(15))
    val requestConfig by lazy(DefaultProviders(16))
    val cacheProvider by lazy(DefaultProviders(17))
    val extraHeaders by lazy(AccessConfigLazy(this, 2))
    val isRelease = true

    /** Set when the app comes to the foreground (AppLifecycleObserver kind 0). */
    var foreground = false

    companion object {
        @JvmField
        var deviceGaid = ""

        @JvmField
        var userAgent = ""

        @JvmField
        val log = VerificationLogger("AccessConfigLog")

        @JvmStatic
        fun normalizeUrl(url: String): String {
            val cleaned = url.trim().trimEnd('/')
            if (cleaned.isEmpty()) return ""
            return if (cleaned.startsWith("http://", true) || cleaned.startsWith("https://", true)) {
                cleaned
            } else {
                "https://$cleaned"
            }
        }
    }

    init {
        val appContext = AppContext.getContext()
        // Exceptions from user-agent loading or task submission are swallowed, so construction
        // always goes on to register the network callback.
        try {
            loadUserAgent()
            TaskExecutor.getInstance().execute(InitTask(this, 2))
            TaskExecutor.getInstance().execute(InitTask(this, 0))
        } catch (_: Exception) {
        }
        (connectivityManager as ConnectivityManager?)?.let { manager ->
            val callback = NetworkCallbackDispatcher(this, 6)
            try {
                // From API 24 the default-network callback is used; older versions listen on a
                // request for internet-capable networks with the not-VPN capability removed, so
                // VPN networks match too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    manager.registerDefaultNetworkCallback(callback)
                } else {
                    manager.registerNetworkCallback(
                        NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                            .build(),
                        callback
                    )
                }
            } catch (_: Exception) {
            }
            // Seeds the stored network state and schedules the first lookup without waiting for a
            // callback.
            refreshNetwork(false)
        }

        AlsaraManager.getInstance().addAlsara36Callback(AlsaraUpdateListener(this))
    }

    fun getCachedHost(): String {
        // Refreshing first clears a host cached for a network that is no longer active.
        refreshNetwork(false)
        return synchronized(networkLock) { cachedHost }.orEmpty()
    }

    fun getAccessHeadInfo(): AccessHeadInfo {
        return headInfo as AccessHeadInfo
    }

    fun getBaseUrl(): String {
        log.logRaw(
            Log.INFO,
            "service--isRussiaRegion:" + isRussiaRegion()
        )
        if (isRelease && isRussiaRegion()) {
            val sparePrimary = SwitchConfig.queryConfig("ApkPureSpareHostsRu").trim()
            val primaryBase = if (sparePrimary.isNotEmpty()) {
                normalizeUrl(sparePrimary)
            } else {
                normalizeUrl("regional.example")
            }
            return "$primaryBase/v3"
        }
        return if (isRelease) "https://main.example/v3"
        else "https://staging.example/v3"
    }

    override fun getClientTag(): String {
        val userInfo = getAccessHeadInfo().userInfo
        val userId = userInfo.userId
        // Format is build|user|language, e.g. a user with a blank id and language "en" gives
        // "release|guest|en".
        return "${if (isRelease) "release" else "test" }|${if (userId.isBlank()) "guest" else userId}|${userInfo.language}"
    }

    @Synchronized
    override fun getBackupHosts(): Array<String> {
        // Backups are every ordered host after the first, which getPrimaryHost returns.
        return getHostList().drop(1).toTypedArray()
    }

    override fun getPrimaryHost(): String {
        return getHostList().first()
    }

    override fun getScheme(): String {
        return "https://"
    }

    override fun getPort(): Int {
        return 0
    }

    fun loadUserAgent() {
        // On the main thread the user agent is read directly and a failure keeps the previous
        // value; on other threads InitTask kind 1 is posted to the main handler, so userAgent
        // keeps its old value until that task runs.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            // 主线程
            try {
                userAgent = WebSettingHelper.getUserAgent()
            } catch (_: Throwable) {
            }
            return
        }
        // 子线程
        HandlerHolder.mainHandler().post(InitTask(this, 1))
    }

    override fun getLogger(): ChannelLogger {
        return requestConfig as ClientLogTags
    }

    override fun getContentType(): String {
        return "application/json; charset=utf-8"
    }

    override fun requestEmergencyRefresh(reason: String, continuation: DispatchLambda) {
        if (!isRelease) {
            continuation.invoke(false)
            return
        }
        // Two sources are asked to refresh, so the shared counter starts at 2 and the flag is
        // shared by both callbacks; without an emergency refresher, completeOnce is called with
        // false in place of that source's result.
        val completed = AtomicBoolean(false)
        val remaining = AtomicInteger(2)
        val refresher = BootstrapRouter.emergencyRefresher
        if (refresher != null) {
            refresher.requestRefresh("emergency:$reason", EmergencyCallback(completed, remaining, continuation, 0))
        } else {
            BootstrapRouter.completeOnce(completed, remaining, continuation, false)
        }
        VarioqubManager.refreshConfig("emergency:$reason", EmergencyCallback(completed, remaining, continuation, 1))
    }

    override fun onHostFailed(service: String) {
        if (!isRelease) {
            return
        }
        // The route key picks the Russian or default main route, matching the keys used by
        // preferHost and getHostList.
        BootstrapRouter.clearPreferredRoute(
            if (isRussiaRegion()) {
                "main_api_ru"
            } else {
                "main_api"
            },
            service
        )
    }

    override fun getMethod(): String {
        return "POST"
    }

    fun refreshNetwork(ignoreDebounce: Boolean) {
        val manager = connectivityManager as ConnectivityManager? ?: return
        var state: Triple<Network, LinkProperties?, Long>? = null

        // All comparisons and updates of the network fields happen under networkLock; the
        // WorkerTask is submitted only after the lock is released.
        synchronized(networkLock) {
            val currentNetwork = manager.activeNetwork
            val currentLinkProperties = if (currentNetwork != null) {
                manager.getLinkProperties(currentNetwork)
            } else {
                null
            }
            val networkChanged = currentNetwork != activeNetwork
            val linkChanged = currentLinkProperties != linkProperties
            // 网络或链路属性变化时清空缓存
            if (networkChanged || linkChanged) {
                // E.g. switching networks moves networkVersion from 3 to 4 and clears both caches,
                // so the version check below no longer matches and a new lookup is scheduled.
                networkVersion += 1
                activeNetwork = currentNetwork
                linkProperties = currentLinkProperties
                cachedHost = null
                cachedVersion = null
            }

            // With no active network nothing is scheduled, but the caches have already been
            // cleared above if the network was lost.
            if (currentNetwork == null) return

            // A forced refresh with no host cached re-arms scheduling unless this version was the
            // last one scheduled.
            if (ignoreDebounce && cachedHost.isNullOrEmpty() && (lastVersion == null || lastVersion != networkVersion)) {
                cachedVersion = null
            }

            // Debounce: at most one WorkerTask per network version, unless reset above.
            if (cachedVersion == networkVersion) return

            cachedVersion = networkVersion
            lastVersion = networkVersion
            // Snapshot of network, link properties and version handed to the worker outside the
            // lock.
            state = Triple(currentNetwork, linkProperties, networkVersion)
        }

        state?.let {
            TaskExecutor.getInstance().execute(WorkerTask(0, this, it, manager))
        }
    }

    override fun getHeaders(): LinkedHashMap<String, String> {
        // Without a device ID, a non-blank alsara is sent and the sea token cleared; otherwise the
        // sea token is sent.
        if (TextUtils.isEmpty(getAccessHeadInfo().userInfo.deviceId)) {
            val alsara = AlsaraManager.getInstance().getAlsara36Cache()
            val seaToken = QseaSDK.getInstance(AppContext.getContext()).getToken()

            if (alsara != null && !alsara.isBlank()) {
                getAccessHeadInfo().userInfo.alsara = alsara
                getAccessHeadInfo().userInfo.seaToken = ""
            } else {
                getAccessHeadInfo().userInfo.seaToken = seaToken!!
            }
        }

        (extInfo as ExtInfo).lbsInfo = lbsInfo
        // The alsara and sea-token writes above and this host write change the shared head-info
        // object in place, while the locale and identity fields below go only into a copy.
        getAccessHeadInfo().netInfo.host = getCachedHost()
        val baseInfo = getAccessHeadInfo()
        // Loops until the three locale inputs read at the start are unchanged when checked under
        // localeLock, so the header never mixes values from two locale states.
        while (true) {
            val cachedLocale = synchronized(localeLock) {
                appLocale
            }
            // Without an app locale the saved language decides, and "auto" maps to the system
            // language code.
            val locale = if (cachedLocale == null) {
                val language = LanguageManager.getSavedLanguage(context)
                if (language == "auto") {
                    LanguageManager.toLocale(
                        SystemLanguageManager.getSystemLanguageCode(
                            AppContext.get()
                        )
                    )
                } else {
                    LanguageManager.toLocale(language)
                }
            } else {
                cachedLocale
            }
            val systemLocale = g4_2.x()
            val displayLocale = Locale.getDefault()
            // Names are rendered in the derived locale when no app locale is set, otherwise in the
            // default locale.
            val nameLocale = if (cachedLocale == null) locale else displayLocale
            val country = localeNames.resolve(systemLocale, nameLocale)
            val display = localeNames.resolve(locale, nameLocale)
            // 计算期间语言环境发生变化时重新计算
            val updatedInfo = synchronized(localeLock) {
                if (appLocale != cachedLocale || Locale.getDefault() != displayLocale || g4_2.x() != systemLocale) {
                    null
                } else {
                    // The existing language is kept if set, otherwise the locale's tag is used;
                    // user id and token are read fresh on every call.
                    val user = UserInfo.withLocale(
                        baseInfo.userInfo,
                        baseInfo.userInfo.language.ifEmpty { locale.toLanguageTag() },
                        display
                    ).copy(userId = SessionIdentity.getUserId(), token = SessionIdentity.getToken())
                    val device = DeviceInfo.withCountry(baseInfo.deviceInfo, country)
                    baseInfo.copy(userInfo = user, deviceInfo = device)
                }
            } ?: continue
            // HeadInfo 封装为 JSON 并放进 Header
            val headInfoJson = JsonUtils.toJson(updatedInfo)

            (extInfo as ExtInfo).extInfo =
                JsonUtils.toJson(linkedMapOf(Pair("gaid", deviceGaid), Pair("oaid", "")))

            // Ual-Access-Sequence gets a new random UUID on each call.
            return linkedMapOf(
                Pair("User-Agent-WebView", userAgent),
                Pair("Ual-Access-Businessid", "projecta"),
                Pair("Ual-Access-ProjectA", headInfoJson),

                Pair("Ual-Access-ExtInfo", JsonUtils.toJson(extInfo as ExtInfo)),

                Pair("Ual-Access-Sequence", UUID.randomUUID().toString()),

                // 注入空的 Cookie
                Pair("Cookie", "")
            )
        }
    }

    fun isRussiaRegion() : Boolean {
        // A saved language of "ru" alone decides; otherwise any system locale with language ru or
        // country RU counts, e.g. system locales de-DE and ru-UA return true.
        val savedLanguage = LanguageManager.getSavedLanguage(context)
        if (savedLanguage != "ru") {
            // Resources.getSystem reads the device configuration, not the app's; before API 24
            // only the primary locale is checked.
            val configLanguage: List<Locale> = if (Build.VERSION.SDK_INT >= 24) {
                val localeList: LocaleList = Resources.getSystem().getConfiguration().getLocales()
                MutableList<Locale>(localeList.size()) { localeList[it] }
            } else {
                listOf(Resources.getSystem().getConfiguration().locale)
            }
            return configLanguage.any { it.language.equals("ru", ignoreCase = true) ||
                    it.country.equals("RU", ignoreCase = true) }
        }else return true
    }

    override fun preferHost(service: String) {
        if (!isRelease) {
            return
        }
        val routeKey = if (isRussiaRegion()) {
            "main_api_ru"
        } else {
            "main_api"
        }
        // Synchronizes on the BootstrapRouter object while updating its in-memory route and the
        // stored "preferred_route_<key>" preference; a service that is empty after trimming is
        // ignored.
        synchronized(BootstrapRouter) {
            val route = service.trim().trimEnd('/')
            if (route.isNotEmpty()) {
                BootstrapRouter.preferredRoutes[routeKey] = route
                BootstrapRouter.preferences?.edit()?.putString("preferred_route_$routeKey", route)?.apply()
                BootstrapLog.logRaw(Log.INFO, "Prefer fallback route for $routeKey: $route")
            }
        }
    }

    override fun getStats(): ChannelStats {
        return statsProvider as StatsProvider
    }

    /**
     * Puts the base URL first, then fallbacks without duplicates, and in release lets
     * BootstrapRouter reorder them for the region key.
     */
    fun getHostList(): List<String> {
        val primary = listOf(getBaseUrl())
        val shouldAppendFallback = isRelease && isRussiaRegion()
        val fallbackUrls = linkedSetOf<String>()
        // Seeded with the base URL, so a fallback equal to it is dropped.
        val seenUrls = hashSetOf(getBaseUrl())

        // In the Russia region the main host becomes the first fallback behind the regional base
        // URL.
        if (shouldAppendFallback) {
            val ruMain = "https://main.example/v3"
            if (seenUrls.add(ruMain)) {
                fallbackUrls += ruMain
            }
        }
        var spareHost = SwitchConfig.queryConfig("ApkPureSpareHosts")
        if (TextUtils.isEmpty(spareHost)) {
            spareHost = "https://spare.example"
        }
        spareHost.split(";").forEach { raw ->
            val base = normalizeUrl(raw)
            if (base.isEmpty()) {
                return@forEach
            }

            val url = "$base/v3"
            if (seenUrls.add(url)) {
                fallbackUrls += url
            }
        }

        val fallbackSnapshot = fallbackUrls.toTypedArray()
        val ordered = ArrayList<String>(primary.size + fallbackSnapshot.size)
        ordered.addAll(primary)
        ordered.addAll(fallbackSnapshot)

        return if (isRelease) {
            BootstrapRouter.orderRoutes(
                if (isRussiaRegion()) {
                    "main_api_ru"
                } else {
                    "main_api"
                },
                ordered
            )
        } else {
            ordered
        }
    }
}
