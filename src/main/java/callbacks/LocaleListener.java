package callbacks;

import com.obsator.page.viewholder.RecommendNormalGameHolder;
import com.obsator.page.viewholder.RecommendPodiumGameViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback whose kind picks the role (the program's merged lambda class).
 * Kind 15: the recommend list's normal-row holder looks up its container view (lazy);
 * kind 16: the same for the podium holder.
 * ToolsViewModel builds kind 23 (its change-tag dialog listener); that kind is not written here.
 */
public final class LocaleListener implements Function0 {

    public final Object owner;

    public final int kind;

    public LocaleListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                return RecommendNormalGameHolder.findContainerView((RecommendNormalGameHolder) this.owner);
            case 16:
                return RecommendPodiumGameViewHolder.findContainerView((RecommendPodiumGameViewHolder) this.owner);
            default:
                throw new IllegalStateException("LocaleListener: kind " + this.kind + " is not written");
        }
    }
}
