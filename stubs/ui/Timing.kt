// Stand-in: Jetpack Compose foundation's tap indication delay (TapIndicationDelay: a press shows only
// after the platform's tap timeout), under the name the code gives it. Compose is not served.
package ui

import android.view.ViewConfiguration

object Timing {
    @JvmField
    val DELAY_MILLIS: Long = ViewConfiguration.getTapTimeout().toLong()
}
