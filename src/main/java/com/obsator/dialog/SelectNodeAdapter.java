/*
 * Binds a list of Zone entries to rows that show each zone's display text and a radio indicator.
 * The indicator is drawn as selected only for the row at selectedPosition, and binding only reads
 * that field. Each row's click goes to a PositionClickListener built with this adapter and the
 * row's position.
 */
package com.obsator.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import app.click.PositionClickListener;
import app.log.Logger2;
import app.boost.dialog.NodeSelectCallback;

import com.obsator.R;
import com.obsator.booster.Zone;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class SelectNodeAdapter extends RecyclerView.Adapter<SelectNodeViewHolder> {
    /**
     * The constructor stores the caller's list reference directly, so later changes to that list
     * show up on the next bind.
     */
    public final List<Zone> dataSet;

    public int selectedPosition;
    public final NodeSelectCallback listener;
    public final Logger2 logger = new Logger2("SelectNodeBottomDialLog");

    public SelectNodeAdapter(List<Zone> dataSet,
                             int initialPosition,
                             NodeSelectCallback listener) {
        this.listener = listener;
        this.dataSet = dataSet;
        // An out-of-range start falls back to the first row. With 3 zones, an initialPosition of 5
        // becomes 0, while 2 stays 2.
        this.selectedPosition = initialPosition < dataSet.size() ? initialPosition : 0;
    }

    @Override
    public final int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull SelectNodeViewHolder holder, int position) {
        int itemCount = this.dataSet.size();
        // A bind for a position at or past the current list size returns early and leaves the row
        // as it was.
        if (position >= itemCount) {
            return;
        }

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it held before.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 2));

        boolean isSelected = position == this.selectedPosition;
        List<Zone> dataSet = this.dataSet;
        Zone serverInfo = dataSet.get(position);

        View radioIndicator = holder.radioIndicator;
        boolean isSelectedLocal = isSelected;
        holder.serverName.setText(serverInfo.display);
        // Both branches set a background, so a recycled row never keeps the indicator state of the
        // item it showed earlier.
        if (isSelectedLocal) {
            radioIndicator.setBackground(
                    holder.itemView.getContext().getDrawable(R.drawable.pz_radio_button_selected));
        } else {
            radioIndicator.setBackground(
                    holder.itemView.getContext().getDrawable(R.drawable.pz_radio_button_unselected));
        }
    }

    @Override
    public final SelectNodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.pz_item_server_region, parent, false);

        return new SelectNodeViewHolder(view);
    }
}
