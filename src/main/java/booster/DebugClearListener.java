/*
 * One listener class serves several clear buttons on BoosterDebugActivity: the action index fixed
 * at construction picks which text field to empty, and the activity's forced configuration is then
 * resubmitted. Actions 0 to 4 clear the address, port, email, session and flow fields
 * respectively.
 */
package booster;

import android.view.View;

import com.obsator.booster.BoosterDebugActivity;

public final class DebugClearListener implements View.OnClickListener {
    /**
     * Chooses the switch branch below; values outside 0 to 4 fall to the default case.
     */
    public final int action;
    public final BoosterDebugActivity activity;

    public DebugClearListener(BoosterDebugActivity boosterDebugActivity, int i) {
        this.action = i;
        this.activity = boosterDebugActivity;
    }

    @Override
    public final void onClick(View view) {
        BoosterDebugActivity boosterDebugActivity = this.activity;
        // Each case empties its field first and only then calls submitForceConfig, so the submit
        // runs after the text change.
        switch (this.action) {
            case 0:
                boosterDebugActivity.addressField.setText("");
                boosterDebugActivity.submitForceConfig();
                return;
            case 1:
                boosterDebugActivity.portField.setText("");
                boosterDebugActivity.submitForceConfig();
                return;
            case 2:
                boosterDebugActivity.emailField.setText("");
                boosterDebugActivity.submitForceConfig();
                return;
            case 3:
                boosterDebugActivity.sessionField.setText("");
                boosterDebugActivity.submitForceConfig();
                return;
            case 4:
                boosterDebugActivity.flowField.setText("");
                boosterDebugActivity.submitForceConfig();
                return;
            default:
                // Any other action clears no field and only resubmits the configuration.
                int stable = BoosterDebugActivity.DEFAULT_VALUE;
                boosterDebugActivity.submitForceConfig();
                return;
        }
    }
}
