/*
 * One pending launch: its id, source and result callback, plus a cleanup action that is set after
 * registration.
 */
package app.launch

internal class LaunchEntry(
    val id: String,
    val source: PendingLaunch,
    val onResult: SwitchLambda,
) {
    var cleanup: (() -> Unit)? = null
}
