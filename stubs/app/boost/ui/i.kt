// Stand-in name: Compose foundation's LazyListScope under the minified name app.boost.ui.i that the
// code's row contents take (the stubs' LazyListScope, as f2.i).
package app.boost.ui

typealias i = androidx.compose.foundation.lazy.LazyListScope
