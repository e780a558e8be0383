// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): the track selection dialog's answer. a applies the answer (whether the track
// type is disabled, and the overrides chosen) to the player; the stand-in player selects no tracks,
// so there is nothing to apply.
package io.bidmachine.media3.ui;

import io.bidmachine.media3.common.Player;
import java.util.Map;

public final class TrackSelectionDialogBuilder {
    private TrackSelectionDialogBuilder() {
    }

    /** Told the tracks chosen in the dialog. */
    public interface DialogCallback {
        void onTracksSelected(boolean isDisabled, Map<?, ?> overrides);
    }

    public static void a(Player player, int trackType, boolean isDisabled, Map<?, ?> overrides) {
    }

    /** The callback told the answer (none: the answer goes nowhere). */
    public DialogCallback callback;

    /** The dialog's OK (app.tasks.DialogClickRouter's default kind): the view's choice to the callback. */
    public static void b(TrackSelectionDialogBuilder builder, TrackSelectionView view, android.content.DialogInterface dialog, int which) {
        if (builder.callback != null) {
            builder.callback.onTracksSelected(view.isDisabled, view.overrides);
        }
    }
}
