package screenshot

import android.os.Handler
import android.os.Looper

/**
 * The holder that ReplayManager builds as AppInitHelper(0) and hands to its recorder: id 0 of
 * app.bootstrap.AppInitHelper's shared callback class, whose data is a Handler on the main looper
 * (the recorder posts its window copies there). That class's other ids are built nowhere.
 */
class AppInitHelper(@JvmField val `$id`: Int) {
    @JvmField
    var data: Any? = Handler(Looper.getMainLooper())

    /** The held handler, as the recorder's other-version callers read it (`renderThread.handler`). */
    val handler: Any?
        get() = data
}
