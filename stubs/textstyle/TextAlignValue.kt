// Stand-in for Jetpack Compose UI text (androidx.compose.ui:ui-text): TextAlign, boxed as the
// program's composables pass it (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package textstyle

data class TextAlignValue(val value: Int)
