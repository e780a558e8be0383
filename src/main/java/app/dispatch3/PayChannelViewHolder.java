package app.dispatch3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class PayChannelViewHolder extends RecyclerView.ViewHolder {
    public final Lazy primaryView;

    public final Lazy secondaryView;

    /**
     * Both views are looked up on first access, not when the holder is built.
     */
    public PayChannelViewHolder(View view) {
        super(view);
        this.primaryView = LazyKt.lazy(new ChannelViewSupplier(view, 0));
        this.secondaryView = LazyKt.lazy(new ChannelViewSupplier(view, 1));
    }
}
