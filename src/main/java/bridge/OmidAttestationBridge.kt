// Roles of OmidAttestationBridge that nothing builds or calls, set aside unchanged (out of the build).
package bridge

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.os.CancellationSignal
import android.os.IBinder
import android.os.IInterface
import android.util.Log
import android.webkit.WebView

import androidx.credentials.exceptions.GetCredentialProviderConfigurationException

import app.omid.ContextHolder
import appstate.AppContextHolder
import attestation.AttestationListener
import attestation.AttestationStarter
import attestparams.AttestationRequest
import binder.InterfaceFactory
import binding.WebViewBinding
import callback.ValueCallback
import checks.Logger2

import com.applovin.impl.aa_2
import com.explorestack.protobuf.a5_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.ib0_2
import com.dallevex.lorvavel.wrapper.o
import com.seldenia.booster.api.IReportDelegate

import app.misc.DelegateHolder
import credentials.CredentialBackend
import credentials.CredentialQuery
import credentials.FrameworkCredentialBackend

import events.EventSubscriber
import telemetry.ExecutorAdapter
import extractor.DiscardingTrackSink
import extractor.ExtractorSink
import extractor.SeekIndex
import extractor.TrackSink
import handlers.ItemHandler
import hsdp.HpoaService
import hsdp.HpoaServiceProxy
import inject.InstanceProvider

import io.bidmachine.BidToken
import io.bidmachine.ExpirationListener
import io.bidmachine.core.Logger
import io.bidmachine.q2_2
import io.bidmachine.r2_2
import io.bidmachine.s2_2

import java.io.File
import java.util.concurrent.Executors

import jsbridge.ResourceHandle
import jsonconv.JsonConverter
import jsonmaps.JsonMaps

import kotlinx.coroutines.suspendCancellableCoroutine

import lifecycle.Releasable
import app.dispatch4.ValueMapper
import mechanisms.MechanismLauncher
import omid.AttestationMessageListener

import org.json.JSONObject

import pathparsing.PathParsing
import paths.FilePath
import paths.SegmentBuffer
import providers.ProviderFactory
import app.report.ReportInvoker
import requests.AttestationArgs
import signal.SignalConnectListener
import signal.SignalStateListener
import telemetry.Telemetry
import text.TextFunctions
import text.TextReplacements
import webkit.WebMessageListeners
import wiring.Dependency

/**
 * One class implements many unrelated callback and factory interfaces, and kind is consulted only
 * by handle, so every other override behaves the same whatever value it holds.
 */
class OmidAttestationBridgeRoles(@JvmField val kind: Int) : InterfaceFactory, ExtractorSink, InstanceProvider, a5_2,
    SignalConnectListener, SignalStateListener, ValueCallback, AttestationListener, OnUserEarnedRewardListener,
    ExpirationListener, IReportDelegate, EventSubscriber, ItemHandler {

    /**
     * The dependency is ignored and kind is fixed at 22, so handle on an instance built this way
     * always throws ClassCastException.
     */
    constructor(dependency: Dependency) : this(22)

    companion object {
        @JvmField
        var instance: OmidAttestationBridge? = null

        @JvmStatic
        fun addAttestationListener(webView: WebView) {
            val listener = ib0_2(webView, OmidAttestationBridge(12))
            val target = listener.c as WebView

            // The web message listener feature may be unsupported or missing entirely
            try {
                // NoClassDefFoundError is an Error, not an Exception, so it needs this separate
                // catch; in both cases the WebView is left without a listener and the caller is
                // not told.
                if (!s2_2.l("WEB_MESSAGE_LISTENER")) {
                    return
                }
            } catch (e: NoClassDefFoundError) {
                return
            }

            try {
                // Removing the name first lets a repeat call for the same WebView re-register
                // under that name instead of colliding with the earlier registration.
                WebMessageListeners.remove(target, "omidJsAttestationListener")
                val messageListener = AttestationMessageListener(listener)
                WebMessageListeners.add(
                    target,
                    "omidJsAttestationListener",
                    HashSet<String>(listOf("*")),
                    messageListener,
                )
            } catch (e: Exception) {
                // Registration failures are logged and swallowed, so the caller cannot tell
                // whether the listener was attached.
                Log.e("OMIDLIB", "Error adding WebView listener", e)
            }
        }

        @JvmStatic
        fun addAttestationListenerWithBuilder(webView: WebView) {
            val bridge = OmidAttestationBridge(27)
            val builder = WebViewBinding()
            // The null check runs before the WebView is stored, so a null WebView is caught before
            // anything is registered.
            Logger2.checkNotNull(webView, "WebView is null")
            builder.webView = webView
            builder.bridge = bridge
            val target = builder.webView as WebView

            // The web message listener feature may be unsupported or missing entirely
            try {
                if (!s2_2.l("WEB_MESSAGE_LISTENER")) {
                    return
                }
            } catch (e: NoClassDefFoundError) {
                return
            }

            try {
                WebMessageListeners.remove(target, "omidJsAttestationListener")
                val messageListener = ResourceHandle(builder)
                WebMessageListeners.add(
                    target,
                    "omidJsAttestationListener",
                    HashSet<String>(listOf("*")),
                    messageListener,
                )
            } catch (e: Exception) {
                Log.e("OMIDLIB", "Error adding WebView listener", e)
            }
        }

        @JvmStatic
        fun toSource(text: String): FilePath {
            // The text goes into a fresh SegmentBuffer, which is then parsed with the flag false
            // passed as given.
            val buffer = SegmentBuffer()
            buffer.writeText(text)
            return PathParsing.parse(buffer, false)
        }

        @JvmStatic
        fun fileToSource(file: File): FilePath = toSource(file.toString())

        /**
         * Handles an "attest" message from a WebView: reads the mechanism, version and
         * attestation arguments and starts the mechanism. Failures are ignored.
         */
        @JvmStatic
        fun handleAttestationMessage(
            method: String?,
            params: JSONObject?
        ) {
            // A null method falls to the else branch and logs "null". With params
            // {"mechanism":"m","version":"2","attestationArgs":{"k":"v"}}, the launcher gets the
            // map {k=v, version=2}; a version key inside attestationArgs is overwritten.
            when (method) {
                "attest" -> try {
                    // Null params, a missing key or a non-object attestationArgs throws here, and
                    // the empty catch drops it silently, so nothing is launched or logged.
                    val mechanism = params!!.getString("mechanism")
                    val version = params.getString("version")
                    val attestRequest = JsonMaps.toHashMap(params.getJSONObject("attestationArgs"))
                    attestRequest.put("version", version)

                    // The application context is used rather than any activity context held by
                    // ContextHolder.
                    MechanismLauncher.launch(
                        ContextHolder.instance.context.applicationContext,
                        mechanism,
                        AttestationArgs(attestRequest)
                    )
                } catch (ignored: Exception) {
                }
                else -> Log.e("OMIDLIB", "Unexpected method in AttestationMessageListener: $method")
            }
        }

        /**
         * Handles an "attest" request from a WebView: reads the mechanism, version and
         * attestation arguments and starts the mechanism. Failures are logged.
         */
        @JvmStatic
        fun processAttestationRequest(
            method: String?,
            params: JSONObject?,
        ) {
            // Unlike handleAttestationMessage, a method other than attest is ignored without a log
            // line, while a failed attest request is logged with its exception.
            when (method) {
                "attest" -> try {
                    val mechanism = params!!.getString("mechanism")
                    val version = params.getString("version")
                    val attestRequest = JsonConverter.toMap(params.getJSONObject("attestationArgs"))
                    attestRequest.put("version", version)

                    AttestationStarter.start(
                        AppContextHolder.instance.context.applicationContext,
                        mechanism,
                        AttestationRequest(attestRequest)
                    )
                } catch (e: Exception) {
                    Log.e("OMIDLIB", "Error processing attestation request", e)
                }
            }
        }
    }

    /**
     * Returns null for a null binder, the local object itself when the binder lives in this
     * process and carries the descriptor, and otherwise a proxy that wraps the remote binder with
     * that descriptor and the value 4.
     */
    override fun asInterface(binder: IBinder?): Any? {
        if (binder == null) {
            return null
        }
        // queryLocalInterface returns non-null only for a same-process Binder that attached an
        // interface under exactly this descriptor.
        val local: IInterface? = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
        if (local is HpoaService) {
            return local
        }
        return HpoaServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService", 4)
    }

    /**
     * This and the signal and extractor overrides below do nothing, whatever kind is.
     */
    override fun accept(value: Any?) {}

    override fun onSignalConnected(signal: o) {}

    override fun onSignalDisconnected(signal: o) {}

    override fun endTracks() {}

    override fun setSeekIndex(seekIndex: SeekIndex) {}

    override fun get(): Any {
        // Each call builds a new single-thread executor, so two callers never share a thread
        // through this provider.
        return ExecutorAdapter(Executors.newSingleThreadExecutor())
    }

    suspend fun requestCredential(context: Context, request: CredentialQuery): Any? =
        suspendCancellableCoroutine { continuation ->
            val cancellationSignal = CancellationSignal()
            // Cancelling the coroutine cancels the signal passed to the provider, which lets an
            // in-flight request stop.
            continuation.invokeOnCancellation { cancellationSignal.cancel() }
            // The callback wraps the continuation, so the provider's result or error resumes the
            // suspended caller through it.
            val callback = DelegateHolder(continuation)
            val executor = aa_2(4)
            val factory = ProviderFactory()
            factory.context = context

            // Prefer the platform provider on API 34+, otherwise fall back to the legacy one
            val sdkInt = Build.VERSION.SDK_INT
            var provider: CredentialBackend? = null
            // On API 34 or higher, the framework backend is used when the device reports it
            // available, and otherwise the legacy provider. At 33 or below, only the legacy
            // provider is tried; for example, on SDK 30 the framework backend is never built.
            if (sdkInt >= 34) {
                val framework = FrameworkCredentialBackend(context)
                if (framework.isAvailableOnDevice()) {
                    provider = framework
                }
                if (provider == null) {
                    provider = factory.legacyProvider()
                }
            } else if (sdkInt <= 33) {
                provider = factory.legacyProvider()
            }

            // When neither backend exists, the caller still resumes, with a configuration error
            // delivered through the callback instead of a thrown exception.
            if (provider == null) {
                callback.onError(GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"))
            } else {
                provider.onGetCredential(context, request, cancellationSignal, executor, callback)
            }
        }

    @Suppress("DEPRECATION")
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and the
        // signatures field can be null, hence the nullable return.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    override fun handle(item: Any?) {
        // Only kind 14 acts. It casts the item to Releasable, so an item of any other type throws
        // ClassCastException, as does every call on an instance of any other kind.
        when (kind) {
            14 -> (item as Releasable).release()
            else -> throw ClassCastException()
        }
    }

    override fun onExpired(paramObject: Any?) {
        // An argument that is not a BidToken throws ClassCastException before anything is logged
        // or destroyed.
        val token = paramObject as BidToken
        Logger.d("BidTokenManager", q2_2(token, 1))
        // The token id is read and passed on before destroyAdRequest runs on the same token.
        r2_2.c(token.id)
        token.destroyAdRequest()
    }

    override fun onUserEarnedReward(item: RewardItem) {}


    override fun reportEvent(event: String, params: Map<*, *>?) {
        // Blank events and a missing report target drop the event with no error.
        if (TextFunctions.isBlank(event)) return
        val target = Telemetry.reportTarget ?: return
        // Line breaks become spaces before truncation to 80, so "a\r\nb" becomes "a  b" and the
        // name stays on one line.
        val name = TextFunctions.truncate(
            80,
            TextReplacements.replace(TextReplacements.replace(event, '\n', ' '), '\r', ' ')
        )
        val source = params ?: emptyMap<Any?, Any?>()

        // Keep only parameters whose key matches one of the allowed keys
        val filtered = LinkedHashMap<Any?, Any?>()
        for (entry in source.entries) {
            // Every key is cast to String, so a map with any non-String key throws
            // ClassCastException before anything is submitted.
            val key = entry.key as String
            val allowedKeys = Telemetry.allowedKeys
            // A parameter is kept when its key matches any allowed key under TextFunctions.matches
            // with the flag true. The allowed list is read again for every entry.
            if (allowedKeys.any { TextFunctions.matches(key, it, true) }) {
                filtered[entry.key] = entry.value
            }
        }
        // LinkedHashMap keeps the order of the source map, so take(8) keeps the first eight
        // allowed entries in that order, and the rest are dropped.
        val attributes = filtered.entries.take(8).joinToString(" ", transform = ValueMapper(11))
        Telemetry.submit(ReportInvoker(target, name, attributes, 2))
    }

    override fun track(id: Int, type: Int): TrackSink {
        // Every call returns a new discarding sink, whatever id and type are passed.
        return DiscardingTrackSink()
    }
}
