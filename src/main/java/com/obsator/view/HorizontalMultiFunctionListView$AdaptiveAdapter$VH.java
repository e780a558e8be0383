/*
 * Bare RecyclerView holder that only wraps its item view; it holds no state and does no binding.
 */
package com.obsator.view;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

@StabilityInferred(parameters = 0)
public final class HorizontalMultiFunctionListView$AdaptiveAdapter$VH extends RecyclerView.ViewHolder {

    public HorizontalMultiFunctionListView$AdaptiveAdapter$VH(View view) {
        super(view);
    }
}
