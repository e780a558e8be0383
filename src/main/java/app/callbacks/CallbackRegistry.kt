package app.callbacks

/**
 * Something that collects callbacks (VipRechargeCallbackAdapter kind 15 adds one to [listeners]: the
 * "addFilter" reference that ContextMenuModifiers binds to its FilterList, which holds the
 * collected exclude filters here).
 */
interface CallbackRegistry {
    val listeners: MutableList<(Any?) -> Unit>
}
