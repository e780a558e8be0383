// Stand-in for cmp.DatParseOver, the result type of the closed component's cmp.AppStarter.worker2
// (see AppStarter.kt): the two outcomes the main screen branches on.
package cmp

sealed class DatParseOver {
    object Success : DatParseOver()
    class Err(message: String?) : DatParseOver()
}
