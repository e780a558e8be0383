/*
 * A Function0 whose invoke looks up one view on the About activity, chosen by the index fixed at
 * construction. Index 0 gives the privacy policy row, 1 the license row, 2 the email row, and any
 * other value the TextView that shows the email address. Each call runs findViewById again, so it
 * returns null when the current layout has no view with that id.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.obsator.R;
import com.obsator.page.settings.AboutActivity;

import kotlin.jvm.functions.Function0;

public final class AboutViewLookup implements Function0 {
        public final int index;
        public final AboutActivity activity;

        public AboutViewLookup(AboutActivity aboutActivity, int i) {
            this.index = i;
            this.activity = aboutActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            int i = this.index;
            AboutActivity aboutActivity = this.activity;
            switch (i) {
                case 0:
                    int i2 = AboutActivity.STATE;
                    return aboutActivity.findViewById(R.id.layout_privacy_policy);
                case 1:
                    int i3 = AboutActivity.STATE;
                    return aboutActivity.findViewById(R.id.layout_license);
                case 2:
                    int i4 = AboutActivity.STATE;
                    return aboutActivity.findViewById(R.id.layout_email);
                default:
                    int i5 = AboutActivity.STATE;
                    // Only this branch casts to TextView; the other branches return the plain
                    // View.
                    return (TextView) aboutActivity.findViewById(R.id.tv_email_value);
            }
        }
    }
