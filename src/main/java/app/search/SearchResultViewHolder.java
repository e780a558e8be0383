/*
 * RecyclerView holder whose child view lookup is deferred through a Lazy.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.ChannelViewSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /** The end-of-results footer's feedback button. */
    public final Lazy views;

    public SearchResultViewHolder(View view) {
        super(view);
        // ChannelViewSupplier runs only on the first views.getValue(); its result is then reused.
        this.views = LazyKt.lazy(new ChannelViewSupplier(view, 3));
    }
}
