/*
 * Walks a fragment tree depth-first and lazily yields the fragments that are added, visible and
 * resumed and whose view is really on screen. The view check climbs parent views, rejects any
 * ViewPager2 page other than the current item, and then needs some part of the view to be on
 * screen.
 */
package app.tracking

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object VisibleItemsCollector {

    // Visible fragments of the manager, each followed by its own visible child fragments.
    fun visibleFragments(fragmentManager: FragmentManager): Sequence<Fragment> = sequence {
        val iterator = fragmentManager.fragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            val visible = fragment.isAdded &&
                fragment.isVisible &&
                fragment.isResumed &&
                isFragmentViewVisible(fragment.view)
            if (visible) {
                yield(fragment)
                // Recursion only happens under a visible fragment, so children of a hidden parent
                // are never examined.
                yieldAll(visibleFragments(fragment.childFragmentManager))
            }
        }
    }

    private fun isFragmentViewVisible(view: View?): Boolean {
        if (view == null || !view.isShown) {
            return false
        }

        var child: View = view
        var ancestor = view.parent
        // The loop ends at the view root, whose parent is not a View.
        while (ancestor is View) {
            val ancestorView: View = ancestor
            // Inside a ViewPager2 only the page at the current item counts as visible.
            if (ancestorView is RecyclerView &&
                ancestorView.parent is ViewPager2
            ) {
                val viewPager = ancestorView.parent as ViewPager2
                // child is the page view directly under the pager's RecyclerView, so with
                // currentItem 1, page 2 returns false.
                val childPosition = ancestorView.getChildAdapterPosition(child)
                if (childPosition == RecyclerView.NO_POSITION ||
                    childPosition != viewPager.currentItem
                ) {
                    return false
                }
            }

            // Climbing continues past a pager, so each enclosing ViewPager2 is checked too.
            child = ancestorView
            ancestor = child.parent
        }

        // This is false when the view is fully clipped or off screen.
        return view.getGlobalVisibleRect(Rect())
    }
}
