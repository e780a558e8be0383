/*
 * Finds a credential provider declared in this app's own service metadata, and returns two
 * optional string ids read by reflection from static state. attachContext stores the Context that
 * createProvider and the id getters use. createProvider gathers provider class names from each
 * service's metadata and builds each one through its Context constructor. It keeps the single
 * instance that reports itself available on the device. isOemAvailable and the id getters read
 * only the companion fields.
 */
package app.credentials

import android.content.Context
import android.util.Log
import androidx.credentials.CredentialProvider
import app.dispatch6.EventNotifyManager
import java.lang.reflect.Method

class CredentialProviderFactory : CredentialSource {

    @JvmField
    var context: Context? = null

    override fun attachContext(ctx: Context, e: EventNotifyManager) {
        context = ctx
    }

    override fun isSupported(): Boolean = true

    fun createProvider(): CredentialProvider? {
        // attachContext must have run first; without a context this assertion throws before any
        // lookup, outside the try below.
        val context = this.context!!
        val pm = context.packageManager
        val pkgInfo = pm.getPackageInfo(context.packageName, 132)
        val keys = pkgInfo.services
            ?.mapNotNull { it.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY") }
            ?: emptyList()
        val providers = keys.toList()
        // An empty list means no provider, so null is returned without loading any
        // class.
        if (providers.isEmpty()) return null

        // Exactly one available provider is accepted; a second one yields none.
        var result: CredentialProvider? = null
        for (fqn in providers) {
            // Any failure for one entry is caught and skips only that entry: a missing class, no
            // Context constructor, a class that is not a CredentialProvider, or a throwing
            // availability check.
            try {
                val cls = Class.forName(fqn)
                val instance = cls.getConstructor(Context::class.java).newInstance(context) as CredentialProvider
                if (!instance.isAvailableOnDevice()) continue
                if (result == null) {
                    result = instance
                } else {
                    Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                    return null
                }
            } catch (e: Throwable) {
                // ignore
            }
        }
        return result
    }

    override fun reset() {}
    override fun release() {}

    override fun isOemAvailable(): Boolean = oemClass != null && oemInstance != null

    /**
     * Invokes the method on oemInstance with the stored context as its only argument; a non-String
     * result or any thrown Exception gives null.
     */
    override fun getOemPrimaryId(): String? {
        val cls = oemInstance ?: return null
        val method = oemPrimaryMethod ?: return null
        return try {
            method.invoke(cls, context) as? String
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same as the primary id, but through oemSecondaryMethod.
     */
    override fun getOemSecondaryId(): String? {
        val cls = oemInstance ?: return null
        val method = oemSecondaryMethod ?: return null
        return try {
            method.invoke(cls, context) as? String
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * These fields are static and shared by every instance; the methods of this class only
         * read them.
         */
        @JvmField
        var oemClass: Class<*>? = null

        @JvmField
        var oemInstance: Any? = null

        @JvmField
        var oemPrimaryMethod: Method? = null

        @JvmField
        var oemSecondaryMethod: Method? = null
    }
}
