// Stand-in for Compose foundation's CoreTextFieldSemanticsModifierNode (Compose is not served) with the
// members the program's semantics callbacks use: t the field's state, u whether the field takes edits
// (enabled and not read-only), and p, which sets the field's text from semantics (autofill, setText):
// the new value has the given text with the cursor at its end, handed to the state's onValueChange; a
// field that takes no edits keeps its text. The stand-in has no input session to send edit commands to.
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.text.AnnotatedString

class CoreTextFieldSemanticsModifierNode(
    @JvmField var t: LegacyTextFieldState,
    @JvmField var u: Boolean,
) {
    companion object {
        @JvmStatic
        fun p(state: LegacyTextFieldState, text: String, editable: Boolean) {
            if (!editable) return
            state.onValueChange(c3.o_2(AnnotatedString(text), y2.x_2.a(text.length, text.length), null))
        }
    }
}
