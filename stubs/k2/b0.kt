// Stand-in for Compose foundation's text selection Handle (Compose is not served) under the minified name k2.b0:
// the cursor handle and the two ends of a selection.
package k2

enum class b0 {
    Cursor,
    SelectionStart,
    SelectionEnd,
}
