/*
 * RecyclerView holder that only wraps the given item view and adds no binding logic.
 */
package app.booster.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GameViewHolder extends RecyclerView.ViewHolder {
    public GameViewHolder(View view) {
        super(view);
    }
}
