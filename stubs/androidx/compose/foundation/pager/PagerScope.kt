// Stand-in for Compose foundation's pager (Compose is not served): PagerScope, the receiver of a
// pager's page content, and PagerState, under their readable names: the stubs' minified h2.x and
// h2.c_2 (one class each under both names).
package androidx.compose.foundation.pager

typealias PagerScope = h2.x

typealias PagerState = h2.c_2
