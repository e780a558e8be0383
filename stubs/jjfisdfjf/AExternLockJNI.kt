// Stand-in for jjfisdfjf.AExternLockJNI, a JNI bridge of a closed native library (not on Maven
// Central) that the main screen asks whether the tools tab may show. The library does not ship
// here, so the call fails the way a missing library does; MainTabViewModel then takes its own
// fallback (true).
package jjfisdfjf

import android.content.Context

object AExternLockJNI {
    fun isNotPresentAnyElement(context: Context): Boolean =
        throw IllegalStateException("AExternLockJNI native library is not available")
}
