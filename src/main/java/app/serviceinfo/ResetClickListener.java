/*
 * Click handler for the debug activity's reset buttons, one per input field. The index chosen at
 * construction picks which field is cleared, from address, port, email, session and flow at 0 to
 * 4, and the forced configuration is submitted again right away so the cleared value takes effect.
 * Any other index clears nothing and only resubmits.
 */
package app.serviceinfo;

import android.view.View;

import com.obsator.booster.BoosterDebugActivity;

public final class ResetClickListener implements View.OnClickListener {

  public final int index;

  public final BoosterDebugActivity activity;

  public ResetClickListener(BoosterDebugActivity activity, int index) {
    this.index = index;
    this.activity =  activity;
  }

  @Override
  public final void onClick(View it) {
    // Each case clears its field before submitting, so the submitted configuration already sees
    // the cleared text.
    switch(this.index) {
      case 0:
        this.activity.addressField.setText("");
        this.activity.submitForceConfig();
        break;
      case 1:
        this.activity.portField.setText("");
        this.activity.submitForceConfig();
        break;
      case 2:
        this.activity.emailField.setText("");
        this.activity.submitForceConfig();
        break;
      case 3:
        this.activity.sessionField.setText("");
        this.activity.submitForceConfig();
        break;
      case 4:
        this.activity.flowField.setText("");
        this.activity.submitForceConfig();
        break;
      default:
        this.activity.submitForceConfig();
    }
  }
}
