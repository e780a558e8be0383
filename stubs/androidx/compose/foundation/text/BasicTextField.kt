// Stand-in for Jetpack Compose foundation (androidx.compose.foundation:foundation), which the code
// calls by names that no served Compose artifact has. Modifiers keep what they were given (a
// click handler can be fired from the node that carries it); nothing is drawn.
package androidx.compose.foundation.text

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** An editable text: its value, change callback and style. */
class TextFieldElement(val value: String, private val onValueChange: (String) -> Unit, private val enabled: Boolean, private val readOnly: Boolean, textStyle: TextStyle) :
    Modifier.Element {
    /** Typing: the field's callback gets the new text unless the field is disabled or read-only. */
    fun type(text: String) {
        if (enabled && !readOnly) onValueChange(text)
    }
}

fun BasicTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    decorationBox: (innerTextField: () -> Unit) -> Unit = { it() },
) {
    val composer = currentComposer
    val field = TextFieldElement(value, onValueChange, enabled, readOnly, textStyle)
    Layout(composer, BoxMeasurePolicy(Alignment.TopStart, true), modifier) {
        decorationBox { Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), field) {} }
    }
}
