/*
 * Abstract RecyclerView row holder that captures its item view's Context at construction and
 * leaves binding an item, refreshing it and releasing it to subclasses.
 */
package app.booster.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BoostGameViewHolder extends RecyclerView.ViewHolder {

    public abstract void bind(Object item);

    public abstract void refresh();

    public abstract void release();

    public final Context context;

    public BoostGameViewHolder(View view) {
        super(view);
        context = view.getContext();
    }
}
