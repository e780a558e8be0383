/*
 * Runs a text-field semantics action for one node, picked by the integer selector: autofill,
 * collecting the layout result into a list, or replacing the text.
 */
package compose.text.field

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.text.AnnotatedString as StyledString

public class SemanticsCallback(
    private val label: CoreTextFieldSemanticsModifierNode,
    private val size: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (this.size) {
        // Autofill: mark the field as autofilled and apply the filled text.
        0 -> {
            val data = p1 as FillableData
            val node = this.label
            node.t.justAutofilled.value = true
            node.t.autofillHighlighted.value = true
            CoreTextFieldSemanticsModifierNode.p(node.t, data.textValue as String, node.u)
            true
        }

        // Collects the current layout result, if there is one.
        1 -> {
            val list = p1 as MutableList<Any?>
            val node = this.label
            // Returns false and adds nothing when no layout result exists.
            if (node.t.layoutResult() != null) {
                list.add(node.t.layoutResult()!!.value)
                true
            } else {
                false
            }
        }

        else -> {
            // Any selector other than 0 or 1 lands here. Only the StyledString's plain text is
            // passed on, so its styles are not applied.
            val value = p1 as StyledString
            val node = this.label
            CoreTextFieldSemanticsModifierNode.p(node.t, value.text, node.u)
            true
        }
    }
}
