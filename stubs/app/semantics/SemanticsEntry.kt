// Stand-in for Jetpack Compose UI's semantics node (not served): id, text, state description resource.
package app.semantics

class SemanticsEntry(@JvmField val id: Int, @JvmField val text: String?, @JvmField val stateResId: Int?)
