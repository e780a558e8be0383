/*
 * Feeds a ViewPager2 with one fragment per FragmentType in the list given to updateFragments,
 * which replaces the list and refreshes the whole pager. Each page's id and view type are its enum
 * ordinal, so containsItem lets the pager keep fragments whose type is still present and drop the
 * rest, and createFragment builds a new fragment only when one is needed.
 */
package app.maintab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.log.VerificationLogger
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.me.MeFragment
import com.obsator.page.minigame.MiniGameFragment
import com.obsator.page.recommend.RecommendFragment
import com.obsator.page.tools.ToolsFragment

import java.util.ArrayList

class FragmentTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val logger: VerificationLogger = VerificationLogger("MyPagerAdapterLog")
    val fragments = ArrayList<FragmentType>()

    fun updateFragments(newFragmentDefine: List<FragmentType>) {
        logger.logRaw(4, "new fragmentsDefine: $newFragmentDefine")
        fragments.clear()
        fragments.addAll(newFragmentDefine)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids stay stable when pages are reordered because they follow the type, not the position;
        // the list must hold no duplicate types, or two pages would share an id.
        return fragments[position].ordinal.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.ordinal.toLong() == itemId }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /** A new page for the tab at [position]; the pager keeps the state, not this adapter. */
    override fun createFragment(position: Int): Fragment {
        val type = fragments[position]
        logger.logRaw(3, "createFragment, createFragment by: $type")
        return when (type) {
            FragmentType.BOOST -> BoosterFragment()
            FragmentType.GAMES -> RecommendFragment()
            FragmentType.ME -> MeFragment()
            FragmentType.TOOLS -> ToolsFragment()
            FragmentType.MINIGAMES -> MiniGameFragment()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return fragments[position].ordinal
    }
}
