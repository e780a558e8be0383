/*
 * Wraps a list as an ItemSource returning that same list from getItems.
 */
package app.vip

data class NeedRestore(val list: List<*>) : ItemSource {
    override fun getItems(): List<*> = list
}
