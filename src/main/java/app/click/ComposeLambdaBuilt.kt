package app.click

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j_2
import app.grid.GameCardComponents
import app.tools.GameProfileItem

/**
 * The kind of ComposeLambda that the program builds (the others are in ComposeLambdaRoles, out of
 * the build). Kind 7, the switch's default: the restart lambda of a screen section, run again with
 * its model and callback. Its one builder, the tools game card's profile section
 * (GameCardComponents.GameProfileSection), hands its card and its change-tag callback; key carries
 * the caller's changed flags.
 */
class ComposeLambda(@JvmField val key: Int, @JvmField val kind: Int, @JvmField val subject: Any?, @JvmField val argument: Any?) :
    Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Composer, second: Int) {
        GameCardComponents.GameProfileSection(subject as GameProfileItem, argument as Function0<Any?>, first, j_2.D(key or 1))
    }
}
