// Stand-in: Jetpack Compose UI's BeyondBoundsLayout.BeyondBoundsScope under the name the code gives it:
// isMet tells whether there is more content beyond the bounds in the asked direction. Compose is not served.
package measure

interface Condition {
    fun isMet(): Boolean
}
