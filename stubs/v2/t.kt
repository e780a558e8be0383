// Stand-in: Jetpack Compose foundation's SelectedTextType (which kind of text a selection is in) under
// the minified name v2.t. Compose is not served.
package v2

enum class t {
    EditableText,
    StaticText,
}
