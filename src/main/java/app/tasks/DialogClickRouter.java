/*
 * Sends a dialog button click to one of four static handlers chosen by kind, passing both stored
 * objects, the dialog and the clicked button index. For kinds 0 to 2 the target is a WebChannel
 * and the callback an Activity; any other kind calls TrackSelectionDialogBuilder.b with a
 * TrackSelectionView as the callback.
 */
package app.tasks;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.renrinex.android.asdk.channel.web.WebChannel;

import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.media3.ui.TrackSelectionView;

public final class DialogClickRouter implements DialogInterface.OnClickListener {

    // Selects which handler receives the click.
    public final int kind;

    public final Object target;

    public final KeyEvent.Callback callback;

    public DialogClickRouter(Object object, KeyEvent.Callback callback, int n) {
        this.kind = n;
        this.target = object;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.kind) {
            case 0:
                // If the target or callback has the wrong type for the kind, a ClassCastException
                // is thrown here at click time, not when the router is built.
                WebChannel.handleDialogClick((WebChannel) this.target, (Activity) this.callback, dialogInterface, n);
                break;
            case 1:
                WebChannel.handleAlertClick((WebChannel) this.target, (Activity) this.callback, dialogInterface, n);
                break;
            case 2:
                WebChannel.handlePromptClick((WebChannel) this.target, (Activity) this.callback, dialogInterface, n);
                break;
            default:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder) this.target, (TrackSelectionView) this.callback, dialogInterface, n);
                break;
        }
    }
}
