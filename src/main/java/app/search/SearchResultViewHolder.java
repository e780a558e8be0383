package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.ChannelViewSupplier;

import app.core.Lazy2;

import app.util.LazyFactory;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final Lazy2 views;

    public SearchResultViewHolder(View view) {
        super(view);
        // Child views are resolved lazily on first access, not when the holder is created.
        this.views = LazyFactory.lazy(new ChannelViewSupplier(view, 3));
    }
}
