package app.compose.bridge

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal

/** The hosting view's composition locals under the names the program reads them by. */
object ResourceKeys {
    @JvmField
    val LocalConfiguration: ProvidableCompositionLocal<Configuration> = androidx.compose.ui.platform.LocalConfiguration

    @JvmField
    val LocalView: ProvidableCompositionLocal<View> = androidx.compose.ui.platform.LocalView

    @JvmField
    val configurationKey: ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmField
    val contextKey: ProvidableCompositionLocal<Context> = androidx.compose.ui.platform.LocalContext
}
