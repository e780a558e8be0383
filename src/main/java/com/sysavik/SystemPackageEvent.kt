/*
 * Handles package install, removal and replacement broadcasts through the nested Receiver. A
 * Receiver built with a context and BoosterSessions acts on these broadcasts, while one built with
 * no arguments sets ignoreEvents and skips every branch. On ACTION_PACKAGE_ADDED it takes the
 * package name from the intent's data and logs it. It then either logs that the name was skipped
 * or refreshes InstalledPackageHolder with the appInstalled phase. Removal only reads the name,
 * and replacement only logs it.
 */
package com.sysavik

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.f1_2
import app.booster2.BoosterSessions
import app.booster2.GameBlackListManager
import app.soltezo.InstallPhase as InstallState
import app.soltezo.InstalledPackageHolder

class SystemPackageEvent {
    class Receiver : BroadcastReceiver {
        /**
         * Set once at construction: false for the two-argument constructor and true for the
         * no-argument one, for which onReceive does nothing.
         */
        val ignoreEvents: Boolean

        var registered: Boolean = false
            set

        @JvmField
        var context: Context? = null
        var listener: BoosterSessions? = null

        /**
         * Either argument may be null, but a null BoosterSessions makes every handled broadcast
         * throw at the listener!! check below.
         */
        constructor(application: Context?, log: BoosterSessions?) : super() {
            this.ignoreEvents = false
            this.context = application
            this.listener = log
        }

        constructor() : super() {
            this.ignoreEvents = true
        }

        override fun onReceive(context: Context?, intent: Intent) {
            if (Intent.ACTION_PACKAGE_ADDED == intent.getAction()) {
                if (!ignoreEvents) {
                    // Asserts that a listener is present and throws NullPointerException when the
                    // receiver was built with a null BoosterSessions.
                    this.listener!!
                    val eventData = intent.getData()
                    // Package broadcasts carry a package: data URI, so the scheme-specific part is
                    // the package name; it is null when the intent has no data.
                    val packageName = eventData?.schemeSpecificPart
                    f1_2.v("onPackageAdded, ", packageName, InstalledPackageHolder.getLog(), 4)
                    GameBlackListManager.log
                    val record = GameBlackListManager.getRecordGames()
                    // A null or empty name, or one already among the recorded games, is only
                    // logged; any other newly added package triggers a refresh with the
                    // appInstalled phase.
                    if (packageName == null || packageName.length == 0 || record.contains(packageName)) {
                        InstalledPackageHolder.getLog()
                            .logRaw(4, "onPackageAdded, " + packageName + ", in " + record)
                    } else {
                        InstalledPackageHolder.refreshInstalledPackages(InstallState.appInstalled)
                    }
                }
            } else if (Intent.ACTION_PACKAGE_REMOVED == intent.getAction()) {
                if (!ignoreEvents) {
                    this.listener!!
                    val eventData = intent.getData()
                    val packageName: String? = eventData?.schemeSpecificPart
                }
            } else if (Intent.ACTION_PACKAGE_REPLACED == intent.getAction()) {
                if (!ignoreEvents) {
                    this.listener!!
                    val eventData = intent.getData()
                    var packageName: String? = eventData?.schemeSpecificPart
                    f1_2.v("onPackageRemoved, ", packageName, InstalledPackageHolder.getLog(), 4)
                }
            }
        }
    }
}
