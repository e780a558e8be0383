package app.credentials

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.VerificationLogger

/**
 * Opens other apps and pages for the game lists, the Me tab and the boost view: an installed game,
 * a game's or this app's store page, a web link.
 */
object AppLauncher {
    val logger = VerificationLogger("AppLauncherLog")

    /**
     * Starts the installed app's launcher activity; false when there is no context or name, or the
     * package has no launcher activity (not installed).
     */
    @JvmStatic
    fun openPackage(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            logger.logRaw(5, "openPackage, no launch intent: $packageName")
            return false
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }

    /** The store page of a game that is not installed yet. */
    @JvmStatic
    fun openDownloadPage(context: Context, packageName: String) = openPlayStore(context, packageName)

    /**
     * The package's Google Play page: the store app when one takes market:// links, else the web
     * page.
     */
    @JvmStatic
    fun openPlayStore(context: Context, packageName: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (context !is android.app.Activity) market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            openWebPage("https://play.google.com/store/apps/details?id=$packageName", context)
        }
    }

    /** Shows the link in a browser; a link no app can open is only logged. */
    @JvmStatic
    fun openWebPage(url: String, safeContext: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (safeContext !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            safeContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logger.logErrorWithStack("openWebPage, no app for $url", e)
        }
    }

    /**
     * An error line with its stack trace on the xlog log (app.store.DnsService, the HTTP DNS SDK's log
     * sink); a missing native log library drops it.
     */
    @JvmStatic
    fun reportError(tag: String?, message: String?, error: Throwable?) {
        try {
            com.tencent.mars.xlog.Log.printErrStackTrace(tag, error, message)
        } catch (ignored: UnsatisfiedLinkError) {
        }
    }

    /** An info line on the launcher's log (the signal wrapper's "network is unConnected" wait). */
    @JvmStatic
    fun log(message: String) {
        logger.logRaw(4, message)
    }
}
