// Stand-in for Jetpack Compose UI text (androidx.compose.ui:ui-text): TextAlign under the minified
// name i3.k_2 that the code builds (i3.k_2(5) is Start); it is the boxed textstyle.TextAlignValue.
package i3

typealias k_2 = textstyle.TextAlignValue
