// Stand-in: Jetpack Compose foundation's PlatformSelectionBehaviorsImpl (the platform's smart
// selection for a text: its coroutine context, the Android context, the kind of text and its locales)
// under the minified name v2.r. Compose is not served: it keeps its settings and classifies nothing.
package v2

import android.content.Context
import app.locale.c_2
import kotlin.coroutines.CoroutineContext

class r(
    @JvmField val coroutineContext: CoroutineContext,
    @JvmField val context: Context,
    @JvmField val selectedTextType: t,
    @JvmField val localeList: c_2?,
)
