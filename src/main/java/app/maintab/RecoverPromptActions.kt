package app.maintab

import android.util.Log
import app.monitor5.TaskExecutor
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import com.obsator.page.maintab.ObsaTorMainActivity
import java.security.MessageDigest

/**
 * A purchase token as the recovery prompt's throttle keys hold it: the first 16 hex digits of its
 * SHA-256, so that neither the preferences ("prompt_cancel_at_<key>") nor the logs keep the token.
 */
internal fun TaskExecutor.mask(token: String): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8))
    return digest.take(8).joinToString("") { "%02x".format(it) }
}

/**
 * The recovery prompt's confirm button: with nobody signed in (a LoginRequired event) it opens the
 * login page, else the VIP recharge page, both with the RECOVERY entry source, where the pending
 * purchases are restored.
 */
internal fun launchRecoverAction(activity: ObsaTorMainActivity, userId: Long?, requireLogin: Boolean) {
    activity.logger.logRaw(Log.INFO, "recover prompt confirmed: userId=$userId requireLogin=$requireLogin")
    if (requireLogin) {
        activity.startActivity(
            VipEntryRouter.buildLoginIntent(activity, LaunchTarget.RECOVERY, returnTaskId = activity.taskId)
        )
    } else {
        activity.startActivity(VipEntryRouter.buildRechargeIntent(activity, LaunchTarget.RECOVERY))
    }
}
