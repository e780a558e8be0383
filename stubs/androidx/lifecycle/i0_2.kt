// Stand-in for androidx.lifecycle's view tree and scope helpers under their minified names (the
// served lifecycle 2.5.1 has them under their own names): c = ViewTreeViewModelStoreOwner.get(view).
package androidx.lifecycle

import android.view.View

object i0_2 {
    /** The ViewModelStoreOwner of [view]'s tree, or null. */
    @JvmStatic
    fun c(view: View): ViewModelStoreOwner? = ViewTreeViewModelStoreOwner.get(view)
}
