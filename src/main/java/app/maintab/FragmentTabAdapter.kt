package app.maintab

import androidx.fragment.app.FragmentActivity
import app.log.VerificationLogger
import pager.BasePagerAdapter

import java.util.ArrayList

class FragmentTabAdapter(activity: FragmentActivity) : BasePagerAdapter(activity) {
    val logger: VerificationLogger = VerificationLogger("MyPagerAdapterLog")
    val fragments = ArrayList<FragmentType>()

    /**
     * The list is replaced in full before the pager is notified, so it never sees a partial
     * update.
     */
    fun updateFragments(newFragmentDefine: List<FragmentType>) {
        logger.logRaw(4, "new fragmentsDefine: $newFragmentDefine")
        fragments.clear()
        fragments.addAll(newFragmentDefine)
        notifyDataSetChanged()
    }

    /**
     * Item ids are enum ordinals, so a FragmentType appearing twice would produce duplicate ids.
     * containsItem uses the same mapping.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].ordinal.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.ordinal.toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemViewType(position: Int): Int {
        return fragments[position].ordinal
    }
}
