// Stand-in for Jetpack Compose UI's Android composition locals (AndroidCompositionLocals_androidKt)
// under their minified names: f = LocalView (the stand-in's ComposeView provides it).
package androidx.compose.ui.platform

object j0_2 {
    @JvmField
    val f = LocalView
}
