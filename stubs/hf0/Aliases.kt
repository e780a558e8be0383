// Stand-in: kotlinx.coroutines' Job (i1_2), CoroutineScope (d0) and CoroutineStart (e0) under the
// minified names the code's Kotlin files give them; each is the served type itself.
package hf0

typealias i1_2 = kotlinx.coroutines.Job
typealias d0 = kotlinx.coroutines.CoroutineScope
typealias e0 = kotlinx.coroutines.CoroutineStart
// kotlinx.coroutines' CoroutineDispatcher under the minified name z (hf0.a1's base).
typealias z = kotlinx.coroutines.CoroutineDispatcher
// kotlinx.coroutines' Job as a launched coroutine (StandaloneCoroutine) under the minified name a2_2.
typealias a2_2 = kotlinx.coroutines.Job
