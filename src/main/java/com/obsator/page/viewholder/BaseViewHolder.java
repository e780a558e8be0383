/*
 * Abstract RecyclerView holder that captures the item view's Context once at construction and
 * declares typed lifecycle hooks plus refresh(T), which subclasses use to bind one data item to
 * their view.
 */
package com.obsator.page.viewholder;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

@StabilityInferred(parameters = 0)
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public static final int $stable = 8;
    private final Context context;

    public BaseViewHolder(View view) {
        super(view);
        this.context = view.getContext();
    }

    public final Context getContext() {
        return context;
    }

    public abstract void onViewAttachedToWindow();

    public abstract void onViewDetachedFromWindow();

    /**
     * Recycle and failed-recycle hooks default to doing nothing, so subclasses override them only
     * when they need to.
     */
    public void onViewRecycled() {
    }

    public abstract void refresh(T data);

    public void onFailedToRecycleView() {
    }
}
