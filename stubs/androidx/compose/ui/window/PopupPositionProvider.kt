// Stand-in for Compose UI's PopupPositionProvider (where a popup is placed; Compose is not served):
// the tooltip lambdas only pass it on, and the stand-in Compose places no popup.
package androidx.compose.ui.window

interface PopupPositionProvider
