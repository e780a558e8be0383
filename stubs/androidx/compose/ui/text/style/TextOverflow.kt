// Stand-in for Jetpack Compose UI (androidx.compose.ui:ui), which the code calls by readable and
// minified names that no served Compose artifact has: values, modifiers and layout descriptions
// that composition hands to nodes. It measures and draws nothing.
package androidx.compose.ui.text.style

/** What text does where it does not fit. */
enum class TextOverflow { Clip, Ellipsis, Visible }
