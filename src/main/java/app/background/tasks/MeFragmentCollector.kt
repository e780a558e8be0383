/*
 * Runs one of four suspend bodies chosen by type. Type 1 and any value other than 0 to 2 wrap
 * bodies 0 and 2 in repeatOnLifecycle(STARTED), so collection starts each time the fragment
 * reaches STARTED and is cancelled when it drops below. Body 0 collects PowerStateManager's
 * sceneInfo into MeFlowCollector mode 0 and skips if either is null. Body 2 feeds LoginManager's
 * pending events to MeFlowCollector mode 1.
 */
package app.background.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.LoginManager
import app.power.PowerStateManager
import com.obsator.page.me.MeFragment
import kotlinx.coroutines.flow.receiveAsFlow

// type selects which of the fragment's coroutine bodies runs
internal class
MeFragmentCollector(
    private val type: Int,
    private val meFragment: MeFragment
) {
    internal suspend fun invokeSuspend() {
        when (type) {
            0->{
                val manager = PowerStateManager.INSTANCE
                val sceneInfo = manager?.sceneInfo
                if (sceneInfo != null) {
                    val meDebug = MeFlowCollector(meFragment, 0)
                    // collecting this flow never completes
                    sceneInfo.collect(meDebug)
                }
            }
            1->{
                val cycle = meFragment
                val currentState8 = Lifecycle.State.STARTED
                cycle.repeatOnLifecycle(currentState8) {
                    MeFragmentCollector(0, cycle).invokeSuspend()
                }
            }
            2-> {
                val pendingEvents = LoginManager.pendingEvents
                // receiveAsFlow hands each channel element to just one collector, so an event
                // taken here is gone for any other receiver.
                val eventsFilter2 = pendingEvents.receiveAsFlow()
                val filterKtE = MeFlowCollector(meFragment, 1)
                eventsFilter2.collect(filterKtE)
            }
            else->{
                val cycle = meFragment
                val currentState8 = Lifecycle.State.STARTED
                cycle.repeatOnLifecycle(currentState8) {
                    MeFragmentCollector(2, cycle).invokeSuspend()
                }
            }
        }
    }
}
