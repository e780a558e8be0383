// Stand-in name: Compose's Rect under the minified name u3.c_2 (the stubs' Rect); Compose is not
// served.
package u3

import androidx.compose.ui.geometry.Rect

typealias c_2 = Rect
