/*
 * Holds the views of one zone row for SelectNodeAdapter, looked up once when the holder is created
 * so binding does not search the view tree again.
 */
package com.obsator.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;

@StabilityInferred(parameters = 0)
public final class SelectNodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView serverName;
    public final View radioIndicator;

    public SelectNodeViewHolder(View view) {
        super(view);
        // All five ids are looked up in itemView, but only the server name text and the radio
        // indicator are kept as fields, and those are the two that onBindViewHolder uses.
        View findViewById = this.itemView.findViewById(R.id.tv_server_name);
        this.serverName = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.tv_latency);
        TextView latencyView = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.tv_performance);
        TextView performanceView = (TextView) findViewById3;
        View findViewById4 = this.itemView.findViewById(R.id.iv_selection_indicator);
        ImageView imageView = (ImageView) findViewById4;
        // Kept as a plain View because the adapter only swaps its background drawable.
        View findViewById5 = this.itemView.findViewById(R.id.v_radio_indicator);
        this.radioIndicator = findViewById5;
    }
}
