// Stand-in for Compose foundation's LegacyTextFieldState (a core text field's state; Compose is not
// served): whether the field was just autofilled and shows the autofill highlight, its last text
// layout (null before the first), and onValueChange, which hands a new value to the field's owner.
package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LegacyTextFieldState(@JvmField val onValueChange: (c3.o_2) -> Unit) {
    @JvmField
    val justAutofilled: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val autofillHighlighted: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    var layout: TextLayoutResultProxy? = null

    fun layoutResult(): TextLayoutResultProxy? = layout
}

/** A text field's text layout, value being the layout result. */
class TextLayoutResultProxy(@JvmField val value: Any)
