package app.dispatch3;

import android.view.View;

import androidx.recyclerview.widget.q2_2;

import app.base.Lazy2;

import app.lazy.LazyFactory;

public final class PayChannelViewHolder extends q2_2 {
    public final Lazy2 primaryView;

    public final Lazy2 secondaryView;

    /**
     * Both views are looked up on first access, not when the holder is built.
     */
    public PayChannelViewHolder(View view) {
        super(view);
        this.primaryView = LazyFactory.lazy(new ChannelViewSupplier(view, 0));
        this.secondaryView = LazyFactory.lazy(new ChannelViewSupplier(view, 1));
    }
}
