/*
 * Caches the icon and name views of one tools-list cell, found once in the constructor so that
 * binding code can reuse them without searching again.
 */
package com.obsator.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;

@StabilityInferred(parameters = 0)
public final class ToolsListView$AdaptiveAdapter$ToolEntryVH extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;

    public ToolsListView$AdaptiveAdapter$ToolEntryVH(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.iv_icon);
        // If the layout has no iv_icon id the field stays null; a view of another type throws
        // ClassCastException here.
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_name);
        this.nameView = (TextView) findViewById2;
    }
}
