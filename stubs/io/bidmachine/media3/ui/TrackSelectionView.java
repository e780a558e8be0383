// Stand-in for a class of the BidMachine ad SDK's repackaged media3 UI (not served; called members only):
// the track selection view: whether the track type is disabled and the overrides chosen in it.
package io.bidmachine.media3.ui;

public class TrackSelectionView extends android.widget.LinearLayout {
    public boolean isDisabled;
    public final java.util.Map<Object, Object> overrides = new java.util.HashMap<>();

    public TrackSelectionView(android.content.Context context) {
        super(context);
    }
}
