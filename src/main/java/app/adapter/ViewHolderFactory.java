package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item type of a list: the view holder class and the layout it is inflated from
 * (LazyDefaultsFactory kinds 13 to 15 make one per game list).
 */
public final class ViewHolderFactory {
    public final Class<? extends RecyclerView.ViewHolder> holderClass;
    public final int layoutId;

    public ViewHolderFactory(Class<? extends RecyclerView.ViewHolder> holderClass, int layoutId) {
        this.holderClass = holderClass;
        this.layoutId = layoutId;
    }
}
