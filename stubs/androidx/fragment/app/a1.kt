// The served fragment library's FragmentManager under the minified name androidx.fragment.app.a1 that
// the code calls (Kotlin callers).
package androidx.fragment.app

typealias a1 = FragmentManager
