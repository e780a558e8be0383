// Roles of MultiBridgeAdapter that nothing builds or calls, set aside unchanged (out of the build).
package ads.bridge

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.View
import app.network.callback.Lifecycle
import app.network.callback.RequestManagerFactory
import app.network.callback.RequestManagerTreeNode
import bi.TaskBinderCallback
import com.google.android.gms.appset.zza
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import com.tencent.qqlive.module.videoreport.R
import cz.DataPackage
import cz.DataPackageStore
import ei.AppSetClient
import ei.AppSetServiceProxy
import app.locale.LocaleList
import app.locale.LocaleWrapper
import app.locale.PlatformLocaleDelegate
import config.LabelSource
import app.layout.KeyframeSource
import io.bidmachine.iab.mraid.MraidJsValidator
import io.bidmachine.iab.mraid.MraidUtils
import jp.ChannelProvider
import k6.StyledText
import app.monitor.MonitorReportStore
import ni0.LogHolder
import app.init.GlideRequests
import rd.Keyframe
import app.monitor5.ChannelConfig
import w7.Provider2
import java.util.Locale

/**
 * Implements many unrelated interfaces in one class; each override works alone, and the only
 * shared state touched is the MonitorReportStore.INSTANCE singleton in getInstance.
 */
open class MultiBridgeAdapterRoles : ResultFilter, Provider2, LabelSource, RequestManagerFactory,
    com.explorestack.protobuf.a5_2, DataPackageStore, RemoteCall<AppSetClient, Any>, PlatformLocaleDelegate,
    KeyframeSource, MraidJsValidator, ChannelProvider, com.dallevex.lorvavel.core.b_2 {

    companion object {
        const val DEFAULT = 0

        /**
         * CharSequence values, including styled ones, are returned unchanged so their spans
         * survive; anything else becomes its toString text.
         */
        @JvmStatic
        fun toCharSequence(value: Any): CharSequence {
            if (value is CharSequence) {
                return value
            }
            return value.toString()
        }
    }

    /**
     * Pairs with getDataPackage: the package lives as a view tag under R.id.key_data_package, so
     * non-View targets are ignored and a null package clears the tag.
     */
    override fun setDataPackage(target: Any?, dataPackage: DataPackage?) {
        if (target is View) {
            try {
                target.setTag(R.id.key_data_package, dataPackage)
            } catch (e: Throwable) {
                // Tagging the view is best effort.
            }
        }
    }

    /**
     * Performs the binder call by hand. It writes the interface token, the 1 that marks a
     * following parcelable, the request params, and then the callback binder that wraps source. It
     * sends transaction code 1, and readException rethrows any remote exception. Both parcels are
     * recycled even when transact throws.
     */
    @Throws(RemoteException::class)
    override fun accept(client: AppSetClient, source: TaskCompletionSource<Any>) {
        val service = client.service as AppSetServiceProxy
        val requestParams: Parcelable = zza(null, null)
        val callback = TaskBinderCallback(1, source)
        val data = Parcel.obtain()
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        data.writeInt(1)
        requestParams.writeToParcel(data, 0)
        data.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            service.remote.transact(1, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
            reply.recycle()
        }
    }

    /**
     * Both getCurrentKeyframe and isCachedValueEnabled always throw, so callers must not reach
     * them.
     */
    override fun getCurrentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    override fun checkParamsForCommand(command: String?, params: Map<String, String>?): Boolean {
        return MraidUtils.a(command, params)
    }

    override fun parseLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // forLanguageTag does not throw on bad input but falls back to the undetermined tag "und",
        // so that result is the only sign of a malformed tag; the locale is still returned. An
        // input of "und" itself also triggers the warning.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * A node that is not a ValueHolder throws ClassCastException rather than returning false.
     */
    override fun matches(node: ValueNode): Boolean {
        return (node as ValueHolder).getValue() is String
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * Same logic as getChannel: the configured channel, else a fixed fallback, and an empty string
     * if reading the config throws.
     */
    override fun getChannelId(): String {
        return try {
            val channel = ChannelConfig.channel
            if (channel != null) {
                channel
            } else {
                "10014"
            }
        } catch (e: Throwable) {
            LogHolder.logger.warn(e.message, e)
            ""
        }
    }

    override fun getUid(): Long {
        return 0L
    }

    override fun applyParams(params: Map<String, String>?) {}

    /**
     * Duplicate of getChannelId; change both together.
     */
    override fun getChannel(): String {
        return try {
            val channel = ChannelConfig.channel
            if (channel != null) {
                channel
            } else {
                "10014"
            }
        } catch (e: Throwable) {
            LogHolder.logger.warn(e.message, e)
            ""
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun isValidCommand(command: String?): Boolean {
        return MraidUtils.a(command)
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun reportEvent(eventName: String?, params: Map<String, String>?) {}

    /**
     * Built on each call from Locale.getDefault, so a changed default shows up on the next call.
     */
    override fun getCurrent(): LocaleList {
        return LocaleList(listOf(LocaleWrapper(Locale.getDefault())))
    }

    /**
     * Returns the tag only if it really is a DataPackage; a missing or foreign tag gives null.
     */
    override fun getDataPackage(target: Any?): DataPackage? {
        if (target !is View) {
            return null
        }
        try {
            val tag = target.getTag(R.id.key_data_package)
            if (tag is DataPackage) {
                return tag
            }
        } catch (e: Throwable) {
            // Reading the tag is best effort.
        }
        return null
    }

    override fun applyExtras(params: Map<String, String>?) {}

    override fun getEndProgress(): Float {
        return 1.0f
    }

    /**
     * Every call builds a new GlideRequests from the given parts.
     */
    override fun build(
        glide: com.bumptech.glide.b_2,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): com.bumptech.glide.p {
        return GlideRequests(glide, lifecycle, treeNode, context)
    }

    /**
     * Both arguments are ignored; each call only writes one fixed heartbeat line to the native
     * log.
     */
    override fun q(data: ByteArray?, result: com.google.android.gms.internal.ads.d3_2?) {
        try {
            com.tencent.mars.xlog.Log.i("LorvaVelUserHeartBeat", "lorvavel cloud game heartbeat")
        } catch (e: UnsatisfiedLinkError) {
            // The native log library may not be loaded yet.
        }
    }

    /**
     * Lazily creates the shared MonitorReportStore. Only the first successful caller's context is
     * used, and later calls return that instance whatever context they pass.
     */
    @Synchronized
    fun getInstance(con: Context): MonitorReportStore {
        val existing = MonitorReportStore.INSTANCE
        if (existing != null) {
            return existing
        }
        synchronized(this) {
            var created = MonitorReportStore.INSTANCE
            if (created == null) {
                created = MonitorReportStore(con)
                MonitorReportStore.INSTANCE = created
            }
            return created
        }
    }

    /**
     * Drops exactly the first 8 characters: "abcdefghij" becomes "ij", and a string shorter than 8
     * throws StringIndexOutOfBoundsException.
     */
    override fun removePrefix(value: String): String {
        return value.substring(8)
    }

    /**
     * A null sequence gives false.
     */
    fun isStyledText(sequence: CharSequence?): Boolean {
        return sequence is StyledText
    }
}
