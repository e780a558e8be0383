// Stand-in for a class of the BidMachine ad SDK's repackaged media3 UI (not served; minified "ui.m";
// called members only): the control view's track selection adapter: c shows the chosen track's name; u the
// control view, whose settings window closes after a choice.
package io.bidmachine.media3.ui;

public final class m {
    /** The control view this adapter belongs to. */
    public static final class ControlView {
        public android.widget.PopupWindow settingsWindow;

        public ControlView(android.widget.PopupWindow settingsWindow) {
            this.settingsWindow = settingsWindow;
        }
    }

    public final ControlView u;
    public String chosenTrackName;

    public m(ControlView controlView) {
        this.u = controlView;
    }

    public void c(String trackName) {
        chosenTrackName = trackName;
    }
}
