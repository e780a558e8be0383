// Stand-in name: Compose's Offset under the minified name u3.b_2 that the code boxes a packed
// offset with (the stubs' Offset).
package u3

import androidx.compose.ui.geometry.Offset

typealias b_2 = Offset
