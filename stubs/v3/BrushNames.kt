// Stand-in name for Jetpack Compose UI graphics (see stubs/androidx/compose): ShaderBrush under the
// minified name v3.r0 that ui.brush.BrushStyle uses (Brush is v3.s, Color v3.w: Brushes.kt, Values.kt).
package v3

typealias r0 = androidx.compose.ui.graphics.ShaderBrush
