/*
 * One click listener class serves several rows of the About screen, and the index given at
 * construction picks the action. Index 0 opens the privacy policy URL in the activity's web page
 * view, and 1 opens the service agreement URL. Any other index logs the click and opens a chooser
 * for sending an email to the support address. The URLs, the logger and the address are read from
 * the activity at click time, so they must be set before the first click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.obsator.page.settings.AboutActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AboutClickListener implements View.OnClickListener {
        public final int index;
        public final AboutActivity activity;

        public AboutClickListener(AboutActivity aboutActivity, int i) {
            this.index = i;
            this.activity = aboutActivity;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            int i = this.index;
            AboutActivity aboutActivity = this.activity;
            switch (i) {
                case 0:
                    aboutActivity.openWebPage(aboutActivity.privacyPolicyUrl, "Privacy Policy");
                    return;
                case 1:
                    aboutActivity.openWebPage(aboutActivity.serviceAgreementUrl, "Service Agreement");
                    return;
                default:
                    int i2 = AboutActivity.STATE;
                    // The view is passed to Intrinsics.checkNotNull before use; this runs only on the email branch.
                    Intrinsics.checkNotNull(view);
                    aboutActivity.logger.log(3, "Email clicked: " + aboutActivity.supportEmail);
                    // The intent is an ACTION_SEND of type text/plain with a fixed subject and a
                    // starter body. Wrapping it in createChooser lets the user pick any app that
                    // handles it instead of going straight to a default.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // EXTRA_EMAIL takes a String array, so the single support address is wrapped
                    // in a one-element array.
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{aboutActivity.supportEmail});
                    intent.putExtra("android.intent.extra.SUBJECT", "Support Request");
                    intent.putExtra("android.intent.extra.TEXT", "Hi,\n\nI need help with...");
                    aboutActivity.startActivity(Intent.createChooser(intent, "Send Email"));
                    return;
            }
        }
    }
