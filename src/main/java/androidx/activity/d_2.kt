package androidx.activity

import android.app.Activity
import com.obsator.page.accelerate.AccelerateResultActivity

/**
 * A shared lambda of the program, chosen by kind. Kinds 4 (com.dalbemex.sysavik.BaseActivity) and
 * 19 (AccRequestActivity) are an activity's language listener in LanguageManager.listeners: the
 * activity is recreated, so its attachBaseContext applies the newly chosen locale. Kind 21 is
 * DfmInstallQueue.release's grant: the next queued install (a Pair of its guarded task and its
 * module) now holds the slot, and its task runs. Kind 22 refreshes an AccelerateResultActivity
 * when the auto-launch countdown has stopped.
 */
class d_2(private val owner: Any?, private val kind: Int) : () -> Unit, Runnable {

    override fun invoke() {
        when (kind) {
            4, 19 -> (owner as Activity).recreate()
            21 -> {
                @Suppress("UNCHECKED_CAST")
                ((owner as Pair<*, *>).first as () -> Any?).invoke()
            }
            // AccelerationState.refreshActivities, once the auto-launch countdown has stopped: the
            // play button drops its counter, as onResume does for a stopped countdown, and the game
            // starts ("Start the game after boosting"; AccelerateTaskRunnable's auto-launch).
            22 -> {
                val activity = owner as AccelerateResultActivity
                activity.updatePlayButton(0)
                activity.serviceGameInfo?.let { activity.launchGame(booster.GameInfoParser.packageKeyOf(it)) }
            }
            else -> throw IllegalStateException("d_2: unknown kind $kind")
        }
    }

    override fun run() = invoke()
}
