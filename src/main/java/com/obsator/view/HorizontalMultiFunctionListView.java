/*
 * FrameLayout that inflates a layout holding a RecyclerView and shows it as a single horizontal
 * row backed by an AdaptiveAdapter. Callers pass the game tools through setItems and the package
 * name through setPackageName, and both reach the adapter. Every constructor ends in the
 * three-argument one, which builds the adapter, inflates the layout and wires up the list.
 */
package com.obsator.view;

import click.AdaptiveAdapter;
import app.click.TaskRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;
import com.obsator.booster.GameTool;

import java.util.List;

import runtime.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class HorizontalMultiFunctionListView extends FrameLayout {

    public final AdaptiveAdapter adapter;
    public final int itemSize;
    public final RecyclerView recyclerView;

    public /* synthetic */ HorizontalMultiFunctionListView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        // Bit 2 of i2 replaces attributeSet with null and bit 4 replaces i with 0; the
        // one-argument constructor passes 6, so both values take their defaults.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setItems(List<GameTool> list) {
        Intrinsics.checkNotNullParameter(list, "data");
        // The update is posted to the list's message queue instead of running inside this call;
        // here the list is only checked for null.
        this.recyclerView.post(new TaskRunnable(0, this, list));
    }

    public final void setPackageName(String packageName) {
        this.adapter.packageName = packageName;
    }

    public HorizontalMultiFunctionListView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HorizontalMultiFunctionListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public HorizontalMultiFunctionListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.adapter = new AdaptiveAdapter(context);
        // 100 dp in pixels, truncated by the cast: at density 2.75 this is 275, and at 1.5 it is
        // 150.
        this.itemSize = (int) (getResources().getDisplayMetrics().density * 100);
        // Inflation has to come before findViewById, and attaching to this view is what makes the
        // recyclerView one of its children.
        LayoutInflater.from(context).inflate(R.layout.view_adaptive_list, this, true);
        View findViewById = findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;
        // Orientation 0 is horizontal, and false keeps the items in normal order rather than
        // reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView.setAdapter(this.adapter);
    }
}
