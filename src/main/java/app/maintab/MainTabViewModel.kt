/*
 * Holds the main screen's tab list and selection and decides once which optional tabs to show. Two
 * lazily created async checks run in viewModelScope, each with a one-second timeout and a
 * fallback. awaitStartupConfig, under a mutex, turns their results into a cached MainTabConfig and
 * applies it a single time. Applying rebuilds the list in the tabs StateFlow and keeps the
 * previously selected tab selected when it is still present.
 */
package app.maintab

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import app.log.VerificationLogger

class MainTabViewModel(
    application: Application,
) : AndroidViewModel(application) {
    val configSource: MainTabListener = AndroidCacheStore()

    private val logTag = "MainTabViewModelLog"
    val logger = VerificationLogger(logTag)

    /** Index of the currently selected tab. */
    @JvmField
    var tabIndex: Int = 0
    var currentTab: FragmentType = FragmentType.BOOST
    var startupConfig: MainTabConfig? = null
    var configApplied = false

    val tabs = MutableStateFlow(MainTabList.defaultTabs)
    val tabsFlow = tabs.asStateFlow()

    private val loadMutex = Mutex()
    /**
     * Created on first access and started at once. It yields true on Success, false when killed or
     * on Err, and on timeout, null or failure the cached value, else true.
     */
    val miniGameDeferred by lazy {
        viewModelScope.async {
            runWithTimeout(1000L, {
                if (cmp.AppStarter.isKill()) {
                    false
                } else {
                    when (cmp.AppStarter.worker2(getApplication<Application>())) {
                        is cmp.DatParseOver.Success -> true

                        is cmp.DatParseOver.Err -> false
                    }
                }
            }, { configSource.cachedValue() ?: true })
        }
    }
    /**
     * Same pattern for the tools check, except that a timeout, null or failure counts as true.
     */
    val toolsDeferred by lazy {
        viewModelScope.async {
            runWithTimeout(1000L, {
                if (cmp.AppStarter.isKill()) {
                    false
                } else {
                    jjfisdfjf.AExternLockJNI.isNotPresentAnyElement(getApplication<Application>())
                }
            }, { true })
        }
    }

    /** Runs [block] with a timeout; a timeout, a null result or a failure yields [fallback]. */
    suspend fun <T> runWithTimeout(
        timeoutMillis: Long,
        block: suspend () -> T?,
        fallback: () -> T,
    ): T = try {
        // withTimeoutOrNull turns a timeout into null, so a block running past timeoutMillis also
        // ends on fallback.
        withTimeoutOrNull(timeoutMillis) { block() } ?: fallback()
    } catch (e: CancellationException) {
        // Cancellation of the calling coroutine is rethrown rather than swallowed by the generic
        // catch below.
        throw e
    } catch (e: Exception) {
        fallback()
    }

    suspend fun awaitStartupConfig(): MainTabConfig {
        // The mutex makes concurrent callers share one load; later calls get the cached config and
        // do not apply it again.
        loadMutex.withLock {
            val config = startupConfig ?: loadStartupConfig().also { startupConfig = it }
            if (!configApplied) {
                applyConfig(config)
                configApplied = true
            }
            return config
        }
    }

    private suspend fun loadStartupConfig(): MainTabConfig {
        // Reading these lazy properties is what launches both checks, so they run in parallel from
        // here.
        val miniGame = miniGameDeferred
        val tools = toolsDeferred
        // Waits at most one second for the tools check; the mini-game check is never awaited, only
        // read if it has already finished.
        val toolsResolved = withTimeoutOrNull(1_000L) {
            toolsDeferred.await()
        } != null

        val miniGameResolved = if (miniGameDeferred.isCompleted && !miniGameDeferred.isCancelled) {
            miniGameDeferred.await()
        } else {
            null
        }

        // If the outer wait expires before the tools check completes, hasTools is false even
        // though the check's own fallback would have been true.
        val hasTools = if (toolsDeferred.isCompleted && !toolsDeferred.isCancelled) {
            toolsDeferred.await()
        } else {
            false
        }

        logger.logRaw(Log.INFO, "awaitStartupConfig, $toolsResolved, miniGame=$miniGameResolved, hasTools=$hasTools")

        // Precedence is a finished mini-game result, then the cached value, then true.
        val miniGameEnabled = miniGameResolved ?: configSource.cachedValue() ?: true

        val config = MainTabConfig(miniGameEnabled, hasTools)

        // Cancelling a completed Deferred has no effect; a check still running is stopped here.
        miniGame.cancel()
        tools.cancel()

        return config
    }

    fun tabAt(index: Int): FragmentType {
        val tabsList = tabs.value
        // An out-of-range index, e.g. 7 on a five-tab list, logs a warning and returns the first
        // tab instead of throwing.
        if (index !in tabsList.indices) {
            val message = "main tab, over range. position: $index, size: ${tabsList.size}"
            logger.logRaw(Log.WARN, "getContentDefine, $message")
            return tabsList.first()
        }
        return tabsList[index]
    }

    fun applyConfig(config: MainTabConfig) {
        val currentTabs = tabs.value
        val previous = currentTabs.getOrNull(tabIndex)
        val newTabs = MainTabList.buildTabs(config.hasTools, config.miniGameEnabled)
        // The new index follows the previously selected tab: if it sat at 3 and the new list has
        // it at 2, tabIndex becomes 2, and if it is missing, 0.
        val restoredIndex = newTabs.indexOf(previous).takeIf { it >= 0 } ?: 0
        currentTab = tabAt(tabIndex)
        tabIndex = restoredIndex
        currentTab = previous ?: currentTabs.first()
        // The list is published last, so collectors of tabsFlow see tabIndex already moved to the
        // new position.
        tabs.value = newTabs
    }
}
