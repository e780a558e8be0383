// Stand-in for Jetpack Compose foundation text: BasicTextField(value: String, ...) under the minified
// name g0.i_2.a that the tools game card's tag input (app.grid.GameCardComponents.SearchInput) calls;
// Compose is not served. The field's node (the stubs' TextFieldElement) keeps its text, style and
// change callback; the decoration box gets the inner field to place. The call form passes false/0/null
// for the arguments it leaves at their defaults (it carries no default mask).
package g0

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.Layout
import androidx.compose.foundation.text.TextFieldElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object i_2 {
    @JvmStatic
    fun a(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, readOnly: Boolean, textStyle: y2.e0_2?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, cursorBrush: Any?, decorationBox: Function3<Any?, Any?, Any?, Any?>?,
        composer: Composer, changed: Int,
    ) {
        val element = TextFieldElement(value, { onValueChange.invoke(it) }, true, readOnly, textStyle?.style ?: TextStyle())
        val innerTextField: (Any?, Any?) -> Unit = { c, _ ->
            Layout(c as Composer, BoxMeasurePolicy(Alignment.TopStart, false), Modifier.then(element)) {}
        }
        Layout(composer, BoxMeasurePolicy(Alignment.TopStart, false), modifier ?: Modifier) {
            if (decorationBox != null) decorationBox.invoke(innerTextField, composer, 0) else innerTextField(composer, 0)
        }
    }
}
