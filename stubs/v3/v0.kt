// Stand-in name: Compose UI graphics' SolidColor under the minified name v3.v0 (a: its packed colour;
// 16 is Color.Unspecified); the stubs' SolidColor (stubs/androidx/compose/ui/graphics).
package v3

typealias v0 = androidx.compose.ui.graphics.SolidColor
