/*
 * A Kotlin property reference that reads the whole-second part of a Firebase Timestamp, shared
 * through INSTANCE.
 */
package app.firebase.support

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

class SecondsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(owner, name, signature, flags) {
    /**
     * A receiver that is not a Timestamp throws ClassCastException; the Long result comes back
     * boxed.
     */
    override fun get(receiver: Any?): Any? = (receiver as Timestamp).seconds

    companion object {
        @JvmField
        val INSTANCE = SecondsProperty(Timestamp::class.java, "seconds", "getSeconds()J", 0)
    }
}
