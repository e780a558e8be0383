// Stand-in for the attach state Jetpack Compose foundation's text context menu requester keeps of
// its node (not served): whether the toolbar handler node is attached.
package app.compose.menu

enum class AttachState {
    Attached,
    Detached,
}
