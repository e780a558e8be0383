/*
 * Keeps a StateFlow holding the installed-app list and the event that last refreshed it. The
 * companion's init runs on first use of the companion. It fills the state once and registers a
 * package-change receiver whose install and uninstall callbacks fetch the list again. stateFlow is
 * the read-only view for collectors.
 */
package app.booster2

import android.content.IntentFilter
import android.util.Log
import app.core.AppContext
import app.device.AppPackageUtils
import app.log.VerificationLogger
import com.sysavik.SystemPackageEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class InstalledPackageHolder {
    companion object {
        val log = VerificationLogger("InstallPackageHolderLog")
        /**
         * The state starts as initFetch with an empty list; since StateFlow skips equal values, an
         * initial fetch that also returns an empty list emits nothing new.
         */
        val state = MutableStateFlow<Pair<EndpointType, List<*>>>(Pair(EndpointType.initFetch, listOf<String>()))
        val stateFlow = state.asStateFlow()

        init {
            val receiver =
                SystemPackageEvent.Receiver(
                    AppContext.get(),
                    object : SystemPackageEvent.Listener {
                        // The callback's own argument is ignored, and the fixed reason onInstall
                        // or onUninstall is passed instead.
                        override fun onInstall(endpointType: EndpointType) {
                            fetchInstalled(EndpointType.onInstall)
                        }

                        override fun onUninstall(endpointType: EndpointType) {
                            fetchInstalled(EndpointType.onUninstall)
                        }
                    }
                )
            fetchInstalled(EndpointType.initFetch)
            if (!receiver.registered) {
                val filter = IntentFilter()
                filter.priority = 1000
                filter.addAction("android.intent.action.PACKAGE_ADDED")
                filter.addAction("android.intent.action.PACKAGE_REPLACED")
                filter.addAction("android.intent.action.PACKAGE_REMOVED")
                // Package broadcasts carry package: URIs, so without this data scheme the filter
                // would match none of the three actions.
                filter.addDataScheme("package")
                val context = receiver.context!!
                ReceiverRegistrar.register(context, receiver, filter, 2)
                receiver.registered = true
            }
        }

        private fun fetchInstalled(reason: EndpointType) {
            val self = Companion
            // If listing apps fails, the error is logged and the current state is kept.
            val result: List<*> = try {
                var j = AppPackageUtils
                j.getAllInstalledApp(AppContext.get())
            } catch (e: Throwable) {
                self.log.logRaw(Log.INFO, "getAllInstalledApp, get error: ${e.message}")
                return
            }
            val c = self.state
            val c2 = c.value.second
            val i2 = c2.size
            val i3 = result.size
            self.log.logRaw(Log.INFO, "doGet[$reason], before: $i2, after: $i3")
            // For example, going from 120 to 121 apps logs "before: 120, after: 121" and replaces
            // the whole pair, so collectors see the new list together with the reason it changed.
            c.value = Pair(reason, result)
        }
    }
}
