package app.ui.delegates

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.grid.GameCardComponents

/**
 * The kind of SwitchLambda that the program builds (the others are in SwitchLambdaRoles, out of
 * the build). Kind 10: the restart lambda of the tools game card's tag input
 * (GameCardComponents.SearchInput): runs it again with its callback; index carries the caller's
 * changed flags.
 */
class SwitchLambda(@JvmField val target: Any?, @JvmField val index: Int, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        GameCardComponents.SearchInput(target as (Any?) -> Any?, p1, RecomposeScopeImplKt.updateChangedFlags(index or 1))
    }
}
