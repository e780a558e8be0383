package app.dispatch3

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import app.booster.metrics.RequestState
import app.booster5.BoosterSettings
import vpn.HostState
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.ApiCallback
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.EndpointRole
import com.seldenia.booster.utils.EndpointSource
import com.seldenia.booster.utils.RequestEndpoint
import tasks.BackgroundTask
import kotlin.concurrent.withLock

/**
 * Runnable that runs one of several captured tasks, chosen by [dispatchKind].
 */
class DispatchTask : Runnable {
    val dispatchKind: Int
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?
    val fifthArg: Any?

    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, fourthArg: Any?, fifthArg: Any?, dispatchKind: Int) {
        this.dispatchKind = dispatchKind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
        this.fifthArg = fifthArg
    }

    /**
     * Fixes dispatchKind to 5 and stores each value in the field that the kind-5 branch of run()
     * casts it back from.
     */
    constructor(body: String, config: Map<*, *>, requestState: RequestState, listener: ApiCallback, action: String) {
        dispatchKind = 5
        fourthArg = body
        firstArg = config
        secondArg = requestState
        thirdArg = listener
        fifthArg = action
    }

    /**
     * Each branch casts the fields back to the types its constructor stored. A dispatchKind that
     * does not match the stored values fails with ClassCastException.
     */
    override fun run() {
        when (dispatchKind) {
            5 -> runBoostRequest(
                fourthArg as String,
                firstArg as Map<*, *>,
                secondArg as RequestState,
                thirdArg as ApiCallback,
                fifthArg as String
            )
            11 -> {
                val runtimeVpnState = firstArg as HostState?
                val service = secondArg as BoosterService
                val session = thirdArg as HostState
                val trafficMode = fourthArg as String
                val intent = fifthArg as Intent
                // Any previous runtime session is stopped before the new one is considered.
                if (runtimeVpnState != null) {
                    service.stopSession(runtimeVpnState)
                }
                // Starts only if the session is not stopped, is active, and its traffic mode is
                // still pending. Otherwise it is stopped at once.
                if (!session.stopped && session.valid && !session.interrupted && HuHuSolteZo.isPendingSession(trafficMode)) {
                    // Set before startVpn runs, so the service already holds the session while it
                    // starts.
                    service.activeSession = session
                    try {
                        service.reportStep(1101, "start VPNService onStartCommand", trafficMode)
                        service.startVpn(intent, trafficMode)
                    } catch (e: Exception) {
                        // Exceptions report 10040 and LinkageErrors report 10020. Other Errors
                        // propagate, but the finally still runs.
                        service.reportFailure(10040, e.toString(), trafficMode)
                    } catch (e: LinkageError) {
                        service.reportFailure(10020, e.toString(), trafficMode)
                    } finally {
                        // Keep the session only if the VPN came up and the session is still live
                        if (!service.vpnStarted || session.stopped) {
                            service.stopSession(session)
                        }
                    }
                } else {
                    service.stopSession(session)
                }
            }
        }
    }

    /**
     * Sends a booster API request: picks servers with failover and falls back to the direct domains.
     */
    private fun runBoostRequest(
        body: String,
        config: Map<*, *>,
        requestState: RequestState,
        listener: ApiCallback,
        action: String
    ) {
        // Collects a message from each failed attempt; on final failure they are joined with
        // newlines.
        val errors = ArrayList<String>()
        // Last URL that was requested; reported when an error occurs
        var baseUrl = ApiNetwork.resolveBaseUrl()

        try {
            try {
                // Check host state and server map
                val tunStartTime = ApiNetwork.refreshHostState().version
                // elapsedRealtime is monotonic, so a wall-clock change cannot trigger or hold back
                // a refresh.
                val timeoutEndTime = SystemClock.elapsedRealtime()
                // The server map is read under the same lock that guards selectedServer.
                val shouldRefresh = ApiNetwork.lock.withLock {
                    ApiNetwork.serverMap.isEmpty()
                }

                // Refreshes in the background when the map is empty or older than 300000 ms (5
                // minutes). For example, generation 1,000,000 and now 1,300,001 gives a gap of
                // 300,001, so it refreshes. This request does not wait for it.
                if (shouldRefresh || timeoutEndTime - ApiNetwork.generation > 300000L) {
                    BoosterExecutors.cachedExecutor.execute(BackgroundTask(6))
                }

                if (shouldRefresh) {
                    // No servers loaded - request the resolved base URL directly
                    val resolvedUrl = ApiNetwork.resolveBaseUrl()
                    // A URL with no host gives an empty host rather than null.
                    val host = Uri.parse(resolvedUrl).host ?: ""
                    val endpoint = RequestEndpoint(null, host, EndpointRole.MAIN, EndpointSource.DIRECT)
                    val result = ApiNetwork.executeRequest(
                        resolvedUrl, endpoint, body, config,
                        requestState, listener, errors
                    )
                    // finish() is called here and again in the outer finally, so it has to
                    // tolerate repeated calls.
                    requestState.finish()
                    if (result != null) {
                        ApiNetwork.notifySuccess(listener, result)
                        return
                    }
                    requestState.reportError(resolvedUrl, null)
                    ApiNetwork.notifyFailure(listener, Exception(errors.joinToString("\n")))
                    return
                }

                val excluded = LinkedHashSet<String>()
                val path = if (HuHuSolteZo.isDebug) "/trpc" else "/api"

                // Select server and execute with failover
                while (true) {
                    // The excluded set makes each endpoint tried at most once per request; null
                    // ends the loop. The flag is true only for "StartAccelerate".
                    val endpoint = ApiNetwork.pickServer(excluded, action == "StartAccelerate") ?: break
                    // Added before buildUrl, so an endpoint that yields no URL is still excluded
                    // and the continue cannot loop on it.
                    excluded.add(endpoint.toKey())
                    val url = endpoint.buildUrl(path, ApiNetwork.sslReady) ?: continue

                    baseUrl = url
                    val result = ApiNetwork.executeRequest(
                        url, endpoint, body, config,
                        requestState, listener, errors
                    )

                    if (result != null) {
                        ApiNetwork.lock.withLock {
                            ApiNetwork.refreshHostState()
                            // The endpoint is pinned only if the host state still has the version
                            // captured at the start. A success that spans a host-state change does
                            // not pin it.
                            if (ApiNetwork.hostState.hasVersion(tunStartTime)) {
                                ApiNetwork.selectedServer = endpoint
                            }
                        }
                        requestState.finish()
                        ApiNetwork.notifySuccess(listener, result)
                        return
                    }

                    val status = requestState.response
                    // Passes true only when a response code exists and is outside 200..299; no
                    // response passes false.
                    val code = status?.statusCode as Int?
                    ApiNetwork.markServer(endpoint, tunStartTime, code != null && code !in 200..299)
                }

                // Fallback to direct domains
                val fallbackHosts = listOfNotNull(
                    Uri.parse(ApiNetwork.resolveBaseUrl()).host,
                    Uri.parse(BoosterSettings.backupBaseUrl()).host
                ).distinct()

                for ((index, host) in fallbackHosts.withIndex()) {
                    val ep = RequestEndpoint(
                        null,
                        host,
                        if (index == 0) EndpointRole.MAIN else EndpointRole.BACKUP,
                        EndpointSource.DIRECT
                    )
                    // Kept in baseUrl so the final error report names the last URL tried.
                    baseUrl = "https://$host$path"
                    val result = ApiNetwork.executeRequest(
                        baseUrl, ep, body, config,
                        requestState, listener, errors
                    )
                    if (result != null) {
                        requestState.finish()
                        ApiNetwork.notifySuccess(listener, result)
                        return
                    }
                }

                // Reached only after every picked server and every fallback host returned no
                // result.
                requestState.reportError(baseUrl, null)
                requestState.finish()
                ApiNetwork.notifyFailure(listener, Exception("Finally fail.\nDetails:\n" + errors.joinToString("\n")))
            } catch (e: Exception) {
                requestState.reportError(baseUrl, e)
                requestState.finish()
                ApiNetwork.notifyFailure(listener, e)
            }
        } finally {
            // Runs finish() on every exit, including early returns and rethrown Errors.
            requestState.finish()
        }
    }
}
