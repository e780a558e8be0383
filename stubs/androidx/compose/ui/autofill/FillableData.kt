// Stand-in for Compose UI's autofill FillableData (the value the autofill service fills a field with;
// Compose is not served): its text, the member the text field's semantics read.
package androidx.compose.ui.autofill

interface FillableData {
    val textValue: CharSequence?
}
