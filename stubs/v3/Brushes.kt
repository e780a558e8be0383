// Stand-in: Compose's linear gradient made from colours and packed start/end offsets (x high, y low)
// under the minified name v3.h0, that the theme code calls;
// Compose is not served. Hands on to the stubs' Brush/LinearGradient.
package v3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient

/** A linear gradient of [colors] from [start] to [end] (packed offsets; 0x7F8000007F800000 is the far corner). */
fun h0(colors: List<Color>, start: Long, end: Long): Brush = LinearGradient(colors, null, start, end, 0)
