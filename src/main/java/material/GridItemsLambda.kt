package material

import app.maintab.ActionHandler

/**
 * The items of a tools-page grid card (the LazyVerticalGrid content of ThreeColumnGridContent and
 * TwoColumnGridContent): kind 4 the app grid's items, kind 5 the function grid's. Both are
 * ActionHandler's grid roles (2 and 3), which declare the visible items on the LazyGridScope.
 */
class GridItemsLambda(private val kind: Int, item: Any?, jumpOut: Any?) : (Any?) -> Any? {
    private val handler = ActionHandler(if (kind == 4) 2 else 3, item, jumpOut)

    override fun invoke(scope: Any?): Any? = handler(scope)
}
