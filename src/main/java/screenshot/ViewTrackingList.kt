/*
 * An ArrayList of views that reports changes to every listener of its owning RootViewsMonitor. add
 * and addAll report attach before storing, and removeAt reports detach after removing.
 * remove(element), contains, indexOf and lastIndexOf only delegate, so removing by element
 * notifies nobody. When the owner's listeners are null, no notification is sent.
 */
package screenshot

import android.view.View

/**
 * 用于监听View生命周期
 */
internal class ViewTrackingList(private val owner: RootViewsMonitor) :
    ArrayList<View>() {

    override fun add(element: View): Boolean {
        owner.listeners?.let { listeners ->
            listeners.forEach { it.trackView(element, true) }
        }
        return super.add(element)
    }

    override fun addAll(elements: Collection<View>): Boolean {
        // Each listener receives every element in turn before any element is stored. An empty
        // collection triggers no calls.
        owner.listeners?.let { listeners ->
            listeners.forEach { listener -> elements.forEach { listener.trackView(it, true) } }
        }
        return super.addAll(elements)
    }

    override fun contains(element: View): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: View): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: View): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): View {
        val removed = super.removeAt(index)
        // The removed view is reported after it has already left the list.
        owner.listeners?.forEach { it.trackView(removed, false) }
        return removed
    }

    override fun remove(element: View): Boolean {
        return super.remove(element)
    }
}
