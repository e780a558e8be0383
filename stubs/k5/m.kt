// Stand-in name: Compose's LayoutDirection under the minified name k5.m that the code compares
// with (the stubs' LayoutDirection; Ltr, Rtl).
package k5

import androidx.compose.ui.unit.LayoutDirection

typealias m = LayoutDirection
