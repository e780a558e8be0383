/*
 * Each run launches a new coroutine on Dispatchers.IO from a fresh CoroutineScope that is not
 * kept, so the job is not tied to any caller's lifecycle. Its body comes from x0 with this
 * runnable and case 4.
 */
package app.dispatch3

import androidx.compose.foundation.lazy.layout.x0
import com.renrinex.android.asdk.base.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseRunnable(val purchase: Purchase) : Runnable {
    var state: Int = 0

    override fun run() {
        CoroutineScope(Dispatchers.IO).launch(block = x0(savedArg = this, caseIndex = 4) as suspend CoroutineScope.() -> Unit)
    }

}
