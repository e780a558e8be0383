// Stand-in: Jetpack Compose foundation's text-field HandleState (which handles a field shows).
package textfield

enum class HandleState {
    None,
    Selection,
    Cursor,
}
