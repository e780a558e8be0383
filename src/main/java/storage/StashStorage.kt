package storage

import android.content.Context

/**
 * The store that keeps the report manager's stashed events across process restarts (one per
 * process: app.dispatch7.SwitchableHolder(context) creates it once and hands it on as its target;
 * app.monitor3.BackgroundTask reads it from there).
 */
class StashStorage(context: Context) {

    private val context: Context = context.applicationContext ?: context

    companion object {
        @JvmField
        @Volatile
        var instance: StashStorage? = null
    }
}
