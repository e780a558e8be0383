/*
 * A singleton that wires together route config storage, the bootstrap fetcher and saved
 * per-endpoint route preferences, then orders candidate routes for callers. init must run before
 * the store and preferences are used. Until then the nullable accessors return null, and
 * orderRoutes returns the given routes with no preference applied. A preferred route is kept both
 * in memory and in SharedPreferences; orderRoutes moves it to the front, and clearPreferredRoute
 * drops it after a failure. completeOnce turns many per-attempt results into a single callback
 * call.
 */
package app.bootstrap

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import app.dispatch2.DispatchLambda
import app.region.CountryProvider
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object BootstrapRouter {
    private lateinit var routeStore: RouteConfigStore
    private lateinit var bootstrapClient: BootstrapFetcher
    private lateinit var prefs: SharedPreferences
    @Volatile
    private var initialized = false
    /**
     * Defaults to an empty string, which orderRoutes ignores as blank.
     */
    private var countryProvider: () -> String = { "" }
    /**
     * In-memory cache of the preferred_route_<key> entries, filled lazily from prefs by
     * orderRoutes.
     */
    val preferredRoutes = ConcurrentHashMap<String, String>()

    /** The stored route preferences, null before init. */
    val preferences: SharedPreferences?
        get() = if (::prefs.isInitialized) prefs else null

    /** The bootstrap fetcher that emergency refreshes go through, null before init. */
    val emergencyRefresher: BootstrapFetcher?
        get() = if (::bootstrapClient.isInitialized) bootstrapClient else null

    /** The route config store that Varioqub's route envelope is handed to, null before init. */
    val routeConfigStore: RouteConfigStore?
        get() = if (::routeStore.isInitialized) routeStore else null

    @Synchronized
    fun init(context: Context, countryProvider: CountryProvider?) {
        // The provider is replaced on every call, even after initialization, so a later init can
        // still supply it.
        countryProvider?.let { this.countryProvider = it }
        if (initialized) return

        val appContext = context.applicationContext
        routeStore = RouteConfigStore(appContext)
        bootstrapClient = BootstrapFetcher(appContext, routeStore)
        prefs = appContext.getSharedPreferences("business_route_preference", Context.MODE_PRIVATE)
        // Set only after all three lateinit fields are assigned, so a second call returns early
        // without rebuilding them.
        initialized = true

        bootstrapClient.requestRefresh("app_start", null)
        VarioqubManager.initialize(appContext)
    }

    /**
     * Routes are trimmed and stripped of trailing slashes so a saved preference matches regardless
     * of formatting; for example " x/ " becomes "x", and blanks and duplicates are dropped.
     */
    fun orderRoutes(endpointKey: String, fallbackRoutes: ArrayList<String>): List<String> {
        val fallback = fallbackRoutes.map { route ->
            route.trim().trimEnd('/')
        }.filter { it.isNotEmpty() }.distinct()

        // Country hints are gathered here; the candidates still come from the fallback routes.
        val requestCountries = LinkedHashSet<String>()
        // For main_api_ru the hint is fixed to RU; otherwise it collects the locale country, the
        // provider's country and the default language, each uppercased, in insertion order without
        // duplicates.
        if (endpointKey == "main_api_ru") {
            requestCountries.add("RU")
        } else {
            runCatching {
                val locale = try {
                    ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        LocaleList.getDefault()[0]!!
                    } else {
                        Locale.getDefault()
                    }
                }
                locale.country
            }.getOrNull()?.takeIf { it.isNotBlank() }
                ?.let { requestCountries.add(it.uppercase(Locale.US)) }
            runCatching { countryProvider.invoke() }.getOrNull()?.takeIf { it.isNotBlank() }
                ?.let { requestCountries.add(it.uppercase(Locale.US)) }
            requestCountries.add(Locale.getDefault().language.uppercase(Locale.US))
        }

        val candidates = if (::routeStore.isInitialized) {
            fallback
        } else {
            emptyList()
        }.ifEmpty {
            fallback
        }.map {
            it.trim().trimEnd('/')
        }.filter {
            it.isNotEmpty()
        }.distinct()


        // The memory cache wins over prefs, and a value read from prefs is cached so later calls
        // skip that lookup; with no preference the candidates return unchanged.
        val preferred = preferredRoutes[endpointKey]
            ?: (if (::prefs.isInitialized) prefs.getString("preferred_route_$endpointKey", null) else null)?.also {
                preferredRoutes[endpointKey] = it
            }
            ?: return candidates

        val preferredIndex = candidates.indexOf(preferred)
        // A saved route no longer among the candidates is cleared, so it is not looked up again.
        if (preferredIndex < 0) {
            clearPreferredRoute(endpointKey, preferred)
            return candidates
        }
        if (preferredIndex == 0) return candidates

        // Example: candidates [a, b, c] with preferred c give [c, a, b]; the others keep their
        // order.
        return buildList(candidates.size) {
            add(preferred)
            candidates.forEachIndexed { index, route ->
                if (index != preferredIndex) add(route)
            }
        }
    }

    @Synchronized
    fun clearPreferredRoute(endpointKey: String, baseUrl: String) {
        val route = baseUrl.trim().trimEnd('/').takeIf { it.isNotEmpty() } ?: return
        val cached = preferredRoutes[endpointKey]
            ?: if (::prefs.isInitialized) prefs.getString("preferred_route_$endpointKey", null) else null
        if (cached != route) return
        preferredRoutes.remove(endpointKey)
        if (::prefs.isInitialized) {
            // apply() writes asynchronously, but the memory entry is already gone, so orderRoutes
            // stops using the route at once.
            prefs.edit()?.remove("preferred_route_$endpointKey")?.apply()
        }
        RouteLog.i("Clear failed preferred route for $endpointKey: $route")
    }

    /**
     * Reports at most one result: the first success invokes true at once, and false fires only
     * when remaining reaches zero with no success. Example: remaining starts at 3, and three
     * failures take it to 0 and give false; with one failure then a success, true fires and later
     * failures do nothing. A throwing callback is swallowed.
     */
    fun completeOnce(
        completed: AtomicBoolean,
        remaining: AtomicInteger,
        callback: DispatchLambda,
        success: Boolean
    ) {
        if (success) {
            if (completed.compareAndSet(false, true)) runCatching { callback.invoke(true) }
            return
        }

        if (remaining.decrementAndGet() == 0 && completed.compareAndSet(false, true)) {
            runCatching { callback.invoke(false) }
        }
    }
}
