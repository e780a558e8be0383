// Stand-in name: Compose foundation's LazyListScope under the minified name f2.i that the code's
// list contents cast their scope to (the stubs' LazyListScope, stubs/androidx/compose/foundation/lazy).
package f2

typealias i = androidx.compose.foundation.lazy.LazyListScope
