package minigame

import com.obsator.page.minigame.MiniGameFragment

// Supplies the host activity's view model store, creation extras or factory, chosen by kind.
class ActivityViewModelSource(private val fragment: MiniGameFragment, private val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 or 1 yields the factory. requireActivity throws if the fragment is not
     * attached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
