// Stand-in: Lifecycle.State under the minified name androidx.lifecycle.r that the code's Kotlin files compare with;
// it is the served type itself.
package androidx.lifecycle

typealias r = Lifecycle.State
