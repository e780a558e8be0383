/*
 * Supplies RecyclerView rows for server regions: onCreateViewHolder inflates the
 * pz_item_server_region layout and wraps it in a ServerRegionViewHolder, and RecyclerView later
 * passes those holders back to onBindViewHolder. The adapter does not override getItemViewType, so
 * every row shares one view type and viewType goes unused.
 */
package com.obsator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;

@StabilityInferred(parameters = 0)
public final class ServerRegionAdapter extends RecyclerView.Adapter {

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ServerRegionViewHolder
        // instances.
        ServerRegionViewHolder regionHolder = (ServerRegionViewHolder) holder;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row root's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pz_item_server_region, parent, false);
        ServerRegionViewHolder holder = new ServerRegionViewHolder(view);
        // Each lookup is cast to the widget type the layout must declare there; a different type
        // in the layout fails here with ClassCastException as soon as a row is created.
        View findViewById = view.findViewById(R.id.tv_server_name);
        TextView tvServerName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_latency);
        TextView tvLatency = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_performance);
        TextView tvPerformance = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ll_performance_indicators);
        LinearLayout llPerformanceIndicators = (LinearLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_selection_indicator);
        ImageView ivSelectionIndicator = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.v_radio_indicator);
        return holder;
    }

    @StabilityInferred(parameters = 0)
    public static final class ServerRegionViewHolder extends RecyclerView.ViewHolder {
        public ServerRegionViewHolder(View view) {
            super(view);
        }
    }
}
