// Stand-in name: Compose foundation's item scope of a lazy list (LazyItemScopeImpl) under the name
// app.boost.ui.AdDecision that the boost list's item provider and item contents take: the stubs'
// LazyItemScope (Compose is not served).
package app.boost.ui

typealias AdDecision = androidx.compose.foundation.lazy.LazyItemScope
