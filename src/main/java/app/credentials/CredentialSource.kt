package app.credentials

import android.content.Context
import app.dispatch6.EventNotifyManager

/**
 * A source of device credentials that is handed its context first: whether it works here, the
 * OEM's primary and secondary ids where an OEM id class is loaded, and reset / release of its
 * state. CredentialProviderFactory implements it.
 */
interface CredentialSource {
    fun attachContext(ctx: Context, e: EventNotifyManager)
    fun isSupported(): Boolean
    fun reset()
    fun release()
    fun isOemAvailable(): Boolean
    fun getOemPrimaryId(): String?
    fun getOemSecondaryId(): String?
}
