/*
 * Stores eight untyped fields whose meaning depends entirely on which constructor filled them, and
 * each constructor loads a different, unrelated set of objects. The field names do not describe
 * the contents: web-view dependencies, calendar style values, measurement or verification script
 * lists, consent-side providers, or work-runner parts all end up in the same slots. Two interface
 * methods read the fields back by casting. zza_4 expects the layout from the first constructor,
 * and zzb expects the provider layout. The companion's createSession validates its input before
 * delegating to the verification-script constructor with a fixed script type.
 */
package ad.session

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Handler
import android.webkit.WebView

import androidx.work.impl.WorkDatabase

import com.fyber.inneractive.sdk.web.m
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.zza
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.ca1
import com.google.android.gms.internal.ads.ci_2
import com.google.android.gms.internal.ads.f10_2
import com.google.android.gms.internal.ads.je_2
import com.google.android.gms.internal.ads.ki_2
import com.google.android.gms.internal.ads.m10_2
import com.google.android.gms.internal.ads.nf0
import com.google.android.gms.internal.ads.nj0
import com.google.android.gms.internal.ads.o10
import com.google.android.gms.internal.ads.xa0_2
import com.google.android.gms.internal.ads.yr0
import com.google.android.gms.internal.ads.zzcmb
import com.google.android.gms.internal.consent_sdk.a0
import com.google.android.gms.internal.consent_sdk.e0
import com.google.android.gms.internal.consent_sdk.e6_2
import com.google.android.gms.internal.consent_sdk.f0
import com.google.android.gms.internal.consent_sdk.g4_2
import com.google.android.gms.internal.consent_sdk.h0
import com.google.android.gms.internal.consent_sdk.i7_2
import com.google.android.gms.internal.consent_sdk.j7_2
import com.google.android.gms.internal.consent_sdk.l7_2
import com.google.android.gms.internal.consent_sdk.p
import com.google.android.gms.internal.consent_sdk.q4
import com.google.android.gms.internal.consent_sdk.r0
import com.google.android.material.R
import com.google.android.material.datepicker.MaterialCalendar

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import androidx.work.Configuration

import display.ViewSize

import extras.RuntimeState

import androidx.work.impl.foreground.ForegroundProcessor

import measurement.MeasurementPartner
import measurement.MeasurementResource
import measurement.MeasurementSessionType

import partner.PartnerInfo

import app.monitor5.RecordDatabase
import app.monitor5.ServiceHub

import androidx.work.impl.model.WorkSpec

import state.PlayerState

import com.google.android.material.resources.MaterialResources

import androidx.work.impl.utils.taskexecutor.TaskExecutor

import theme.ThemeResolver

import app.vip.BoosterUtils

import verification.ContentReference
import verification.SessionKind
import verification.VerificationResource

class AdSessionFactory : ca1, j7_2 {
    /**
     * Every field is typed Any?, so the compiler cannot check which constructor produced an
     * instance. A method whose cast does not match the stored value fails at runtime with
     * ClassCastException.
     */
    @JvmField
    val partner: Any?
    @JvmField
    val contentUrl: Any?
    @JvmField
    val webView: Any?
    @JvmField
    val scriptResources: Any?
    @JvmField
    val scriptResourcesById: Any?
    @JvmField
    val scriptContent: Any?
    @JvmField
    val customReferenceData: Any?
    @JvmField
    var contextType: Any?

    constructor(context: Context?, config: je_2?, versionInfo: VersionInfoParcel?, adManager: zza?, monitor: nj0?, recorder: yr0?, observer: nf0?, randomID: String?) {
        // In this layout, partner holds the context, webView holds the je_2 config,
        // scriptResources holds the version info, scriptResourcesById holds the zza manager,
        // customReferenceData holds the nj0, contentUrl holds the yr0 and contextType holds the
        // nf0. zza_4 casts each one back from exactly these slots.
        this.partner = context
        this.webView = config
        this.scriptResources = versionInfo
        this.scriptResourcesById = adManager
        this.customReferenceData = monitor
        this.contentUrl = recorder
        this.contextType = observer
        // The randomID string becomes the address that zza_4 later passes to loadUrl.
        scriptContent = randomID
    }

    /**
     * Builds a web view from the fields of the first constructor, wraps it in a ci_2, attaches an
     * m10_2 holding that wrapper, then starts loading scriptContent. The wrapper is returned at
     * once, before the load finishes.
     */
    @Throws(zzcmb::class)
    override fun zza_4(): PlayerState {
        zzt.zzd()
        val context = this.partner as Context?
        val size = ViewSize(0, 0, 0)
        val adManager: zza? = this.scriptResourcesById as zza?
        val spec = ki_2()
        val monitor: nj0? = this.customReferenceData as nj0?
        val recorder: yr0? = this.contentUrl as yr0?
        val observer: nf0? = this.contextType as nf0?
        val versionInfo: VersionInfoParcel? = this.scriptResources as VersionInfoParcel?
        val adWebView: f10_2 = o10.a(context, size, "", false, false, this.webView as je_2?, null, versionInfo, null, adManager, spec, null, null, monitor, recorder, observer)
        val result: ci_2 = ci_2(adWebView)
        // This is set before loadUrl so that the m10_2, which holds the returned wrapper, is
        // attached to zzP() before the page starts loading.
        adWebView.zzP().h = m10_2(result, 0)
        adWebView.loadUrl(this.scriptContent as String?)
        return result
    }

    /**
     * Unpacks the providers stored by the provider constructor. Each i7_2 is asked for its value
     * through zzb(), the metrics come from g4_2.a() and the service hub comes from its own zzb().
     * All of these are passed to a new l7_2 together with two shared values read from f0.
     */
    override fun zzb(): l7_2 {
        val application = (this.partner as e6_2).c as Application?
        // Resolved from its provider but not passed on to l7_2
        val dependency = (this.webView as i7_2).zzb() as com.google.android.gms.internal.consent_sdk.b_2?
        val executor: Handler = f0.a
        // h0.c receives the f0.a handler here and the f0.b value below, each before it is handed
        // to l7_2.
        h0.c(executor)
        val serial: e0 = f0.b
        h0.c(serial)
        val store = (this.scriptResources as i7_2).zzb() as com.google.android.gms.internal.consent_sdk.h?
        val client = (this.scriptResourcesById as i7_2).zzb() as p?
        val metrics: q4 = (this.scriptContent as g4_2).a()
        val serviceHub: ServiceHub = (this.customReferenceData as ServiceHub).zzb()
        val registry: r0? = (this.contentUrl as i7_2).zzb() as r0?
        val manager: a0? = (this.contextType as i7_2).zzb() as a0?
        return l7_2(application, executor, serial, store, client, metrics, serviceHub, registry, manager)
    }

    /**
     * Reads the MaterialCalendar styleable from the style resolved for materialCalendarStyle. If a
     * style attribute is missing, getResourceId yields 0, and that 0 is what xa0_2.f receives.
     */
    constructor(context: Context) {
        val obtainStyledAttributes = context.obtainStyledAttributes(ThemeResolver.resolveOrThrow(R.attr.materialCalendarStyle, MaterialCalendar::class.java.canonicalName, context).data, R.styleable.MaterialCalendar)
        this.partner = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0))
        this.contentUrl = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0))
        this.webView = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0))
        this.scriptResources = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0))
        // The !! throws NullPointerException when the styled attributes give no rangeFillColor,
        // and it does so before recycle runs.
        val rangeFillColor: ColorStateList = MaterialResources.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendar_rangeFillColor)!!
        this.scriptResourcesById = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0))
        this.scriptContent = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0))
        this.customReferenceData = xa0_2.f(context, obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0))
        // Only the default color of the range fill list is kept, stored as the color of a new
        // Paint in contextType.
        val paint: Paint = Paint()
        this.contextType = paint
        paint.setColor(rangeFillColor.getDefaultColor())
        // Recycling comes after every read, because a recycled TypedArray must not be read again.
        obtainStyledAttributes.recycle()
    }

    /**
     * Copies the resource list into scriptResources and also stores each resource in
     * scriptResourcesById under a fresh random UUID. For example, two resources give a two-element
     * list and a two-entry map whose keys are unrelated to list position. A duplicate entry
     * appears twice in both, under different keys. A null list leaves both collections empty.
     */
    constructor(measurementPartner: MeasurementPartner?, webController: m?, scriptContent: String?, eventsList: ArrayList<MeasurementResource>?, nativeDisplayConfiguration: MeasurementSessionType?) {
        this.scriptResources = ArrayList<Any>()
        this.scriptResourcesById = HashMap<String, Any>()
        this.partner = measurementPartner
        this.webView = webController
        this.scriptContent = scriptContent
        this.contextType = nativeDisplayConfiguration
        if (eventsList != null) {
            (this.scriptResources as ArrayList<Any>).addAll(eventsList)
            for (resource in eventsList) {
                val id: String = UUID.randomUUID().toString()
                (this.scriptResourcesById as HashMap<String, Any>)[id] = resource as Any
            }
        }
        // Both string slots are set to empty strings rather than null in this layout.
        this.contentUrl = ""
        this.customReferenceData = ""
    }

    /**
     * Uses the same list-plus-UUID-map filling as the measurement constructor. The config JSON
     * goes into contentUrl, newWorkerType goes into customReferenceData and the script type goes
     * into contextType. createSession reaches this constructor with webView null.
     */
    constructor(recordDatabase: RecordDatabase?, webView: WebView?, scriptContent: String?, randomID: List<VerificationScriptResource>?, configJson: String?, newWorkerType: String?, contextType: ScriptType?) {
        this.scriptResources = ArrayList<Any>()
        this.scriptResourcesById = HashMap<String, Any>()
        this.partner = recordDatabase
        this.webView = webView
        this.scriptContent = scriptContent
        this.contextType = contextType
        if (randomID != null) {
            (this.scriptResources as ArrayList<Any>).addAll(randomID)
            for (verificationScriptResource in randomID) {
                val id: String = UUID.randomUUID().toString()
                (this.scriptResourcesById as HashMap<String, Any>)[id] = verificationScriptResource as Any
            }
        }
        this.contentUrl = configJson
        this.customReferenceData = newWorkerType
    }

    /**
     * Uses the same list-plus-UUID-map pattern. Here the content reference goes into contentUrl,
     * the instructions JSON into customReferenceData and the session kind into contextType.
     */
    constructor(partnerInfo: PartnerInfo?, webView: WebView?, scriptContent: String?, msDelay: ArrayList<VerificationResource>?, instructionsJson: String?, contentReference: ContentReference?, sessionKind: SessionKind?) {
        this.scriptResources = ArrayList<Any>()
        this.scriptResourcesById = HashMap<String, Any>()
        this.partner = partnerInfo
        this.webView = webView
        this.scriptContent = scriptContent
        this.contentUrl = contentReference
        if (msDelay != null) {
            (this.scriptResources as ArrayList<Any>).addAll(msDelay)
            for (resource in msDelay) {
                val id: String = UUID.randomUUID().toString()
                (this.scriptResourcesById as HashMap<String, Any>)[id] = resource as Any
            }
        }
        this.customReferenceData = instructionsJson
        this.contextType = sessionKind
    }

    /**
     * Stores the providers in exactly the slots that zzb casts back: webView, scriptResources,
     * scriptResourcesById, contentUrl and contextType as i7_2, scriptContent as g4_2 and
     * customReferenceData as ServiceHub.
     */
    constructor(application: e6_2?, dependencyProvider: i7_2?, storeProvider: i7_2?, clientProvider: i7_2?, metricsSource: g4_2?, serviceHub: ServiceHub?, registryProvider: i7_2?, managerProvider: i7_2?) {
        this.partner = application
        this.webView = dependencyProvider
        this.scriptResources = storeProvider
        this.scriptResourcesById = clientProvider
        this.scriptContent = metricsSource
        this.customReferenceData = serviceHub
        this.contentUrl = registryProvider
        this.contextType = managerProvider
    }

    /**
     * The context itself is not kept; only its applicationContext is stored, in contentUrl. The
     * entries list is stored by reference, not copied, so later changes the caller makes to it are
     * visible through scriptResources.
     */
    constructor(context: Context, workConfiguration: Configuration?, taskExecutor: TaskExecutor?, foregroundProcessor: ForegroundProcessor?, workDatabase: WorkDatabase?, workDefinition: WorkSpec?, entries: ArrayList<*>?) {
        this.partner = workConfiguration
        this.webView = taskExecutor
        this.scriptResourcesById = foregroundProcessor
        this.scriptContent = workDatabase
        this.customReferenceData = workDefinition
        this.scriptResources = entries
        val applicationContext = context.applicationContext
        this.contentUrl = applicationContext
        this.contextType = RuntimeState(25)
    }

    companion object {

        /**
         * Checks jsResource and verificationScriptResources with BoosterUtils.requireNonNull,
         * passing each a message. It rejects customData longer than 256 characters, so 256 passes,
         * 257 throws IllegalArgumentException and null is allowed. It then builds a session with
         * no web view and ScriptType.NATIVE.
         */
        @JvmStatic
        fun createSession(
            context: RecordDatabase?,
            jsResource: String?,
            verificationScriptResources: List<VerificationScriptResource>?,
            contentUrl: String?,
            customData: String?
        ): AdSessionFactory {
            BoosterUtils.requireNonNull(jsResource, "OM SDK JS script content is null")
            BoosterUtils.requireNonNull(verificationScriptResources, "VerificationScriptResources is null")
            if (customData != null && customData.length > 256) {
                throw IllegalArgumentException("CustomReferenceData is greater than 256 characters")
            }
            // contentUrl lands in the contentUrl field, and customData is passed as newWorkerType,
            // so it ends up in customReferenceData.
            return AdSessionFactory(context, null, jsResource, verificationScriptResources, contentUrl, customData, ScriptType.NATIVE)
        }
    }
}
