// Stand-in for cmp.AppStarter, the entry of a closed native component (not on Maven Central) that
// the main screen asks whether the mini-game runtime may start. Its native library does not ship
// here, so every call fails the way a missing library does; MainTabViewModel then takes its own
// fallback (the cached switch, else true).
package cmp

import android.content.Context

object AppStarter {
    fun isKill(): Boolean = throw IllegalStateException("cmp native component is not available")

    fun worker2(context: Context): DatParseOver =
        throw IllegalStateException("cmp native component is not available")
}
