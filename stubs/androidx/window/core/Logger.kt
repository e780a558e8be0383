// Stand-in for androidx.window's core Logger (androidx.window:window is not served): the logger a
// window-library check reports a failed condition to.
package androidx.window.core

interface Logger {
    fun debug(tag: String, message: String)
}
