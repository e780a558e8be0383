// Stand-in: Jetpack Compose's Dp (androidx.compose.ui.unit) boxed, under the name l3.SizeValue that
// the tools card dialog (app.grid.DialogHost) takes as its optional height limit; Compose is not served.
package l3

class SizeValue(@JvmField val value: Float)
