// Stand-in for Compose material3's TooltipState (Compose is not served): whether the tooltip shows,
// and dismiss() to hide it, the members the program's tooltip lambdas call.
package androidx.compose.material3

interface TooltipState {
    val isVisible: Boolean

    fun dismiss()
}
