package androidx.recyclerview.widget

import app.carrier.CarrierTabMediator

/**
 * Adapter observer of the program, chosen by kind: 2 is CarrierTabMediator's, which rebuilds the
 * tabs from the pager's adapter on every data change.
 */
class c1(private val owner: Any, private val kind: Int) : RecyclerView.AdapterDataObserver() {
    private fun dataChanged() {
        if (kind == 2) (owner as CarrierTabMediator).rebuildTabs()
    }

    override fun onChanged() = dataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = dataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = dataChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = dataChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = dataChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = dataChanged()
}
