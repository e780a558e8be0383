// Stand-in: Compose UI's TransformedText under the minified name d5.a0 (the shown text and the offset
// mapping between it and the original); Compose is not served.
package d5

import androidx.compose.ui.text.input.OffsetMapping

data class a0(@JvmField val text: Any?, @JvmField val offsetMapping: OffsetMapping)
