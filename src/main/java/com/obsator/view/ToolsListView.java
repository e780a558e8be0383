/*
 * Wraps a two-column tools grid in a frame layout. The constructor inflates the list layout into
 * itself, then gives the RecyclerView a grid manager, a spacing decoration and the adapter.
 * setPackageName later hands the selected game's info to that same adapter.
 */
package com.obsator.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.GridSpacingDecoration;
import app.click.ToolsAdapter;

import com.obsator.R;
import com.obsator.booster.ServiceGameInfo;

@StabilityInferred(parameters = 0)
public final class ToolsListView extends FrameLayout {
    public final ToolsAdapter adapter;
    public final RecyclerView recyclerView;

    public ToolsListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.adapter = new ToolsAdapter(context);
        // Inflating with attachToRoot true adds the layout as this frame's child, which must
        // happen before findViewById below can see the recyclerView id.
        LayoutInflater.from(context).inflate(R.layout.view_adaptive_list, this, true);
        View findViewById = findViewById(R.id.recyclerView);
        RecyclerView recyclerView2 = (RecyclerView) findViewById;
        this.recyclerView = recyclerView2;
        recyclerView2.setLayoutManager(new GridLayoutManager(context, 2));
        // Spacing between grid items is 8dp, converted to pixels
        recyclerView2.addItemDecoration(new GridSpacingDecoration((int) (getResources().getDisplayMetrics().density * 8)));
        recyclerView2.setAdapter(this.adapter);
    }

    public ToolsListView(Context context) {
        this(context, null, 0);
    }

    public ToolsListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Only stores the info on the adapter's field; any use of it is up to the adapter's own code.
     */
    public final void setPackageName(ServiceGameInfo serviceGameInfo) {
        this.adapter.gameInfo = serviceGameInfo;
    }
}
