/*
 * A RecyclerView view holder whose item view is a FrameLayout created from the parent's context,
 * stretched to fill the parent, and passed through MonitorBridge.clearViews before it is stored.
 */
package viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.monitor2.MonitorBridge;

import flags.FlagSupplier;

public final class FrameViewHolder extends RecyclerView.ViewHolder implements FlagSupplier {
    public static final int VIEW_TYPE = 0;
    public final FrameLayout frameLayout;

    public FrameViewHolder(ViewGroup parent) {
        // Chains to the private constructor, so the same FrameLayout becomes both the item view
        // and the frameLayout field.
        this(createLayout(parent));
    }

    private FrameViewHolder(FrameLayout layout) {
        super(layout);
        frameLayout = layout;
    }

    // The layout is prepared before it is handed to the superclass constructor
    private static FrameLayout createLayout(ViewGroup parent) {
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        // A width and height of -1 mean MATCH_PARENT, so the frame fills the parent in both
        // directions.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        MonitorBridge.clearViews(frameLayout);
        return frameLayout;
    }
}
