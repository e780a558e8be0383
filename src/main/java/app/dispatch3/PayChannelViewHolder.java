package app.dispatch3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import app.lazy.LazyFactory;

public final class PayChannelViewHolder extends RecyclerView.ViewHolder {
    public final Lazy primaryView;

    public final Lazy secondaryView;

    /**
     * Both views are looked up on first access, not when the holder is built.
     */
    public PayChannelViewHolder(View view) {
        super(view);
        this.primaryView = LazyFactory.lazy(new ChannelViewSupplier(view, 0));
        this.secondaryView = LazyFactory.lazy(new ChannelViewSupplier(view, 1));
    }
}
