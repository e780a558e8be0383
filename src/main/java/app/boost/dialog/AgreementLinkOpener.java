/*
 * Builds a VIEW intent for one of two fixed policy pages and starts it from the stored activity,
 * then returns Unit so the object can stand in for a no-argument Kotlin function. Nothing is
 * cached, so every call starts a new activity for the page.
 */
package app.boost.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Opens the privacy policy (index 0) or the service agreement (any other index) in a browser. */
public final class AgreementLinkOpener implements Function0 {

    public final int linkIndex;

    public final Activity activity;

    public AgreementLinkOpener(Activity activity, int linkIndex) {
        this.linkIndex = linkIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched on its own; any other value, such as 1, 7 or -1, falls to the default
        // and opens the service agreement.
        switch (this.linkIndex) {
            case 0:
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://static.app.example/static/privacy-policy.html"));
                intent.addFlags(268435456);
                activity.startActivity(intent);
                break;
            default:
                Activity agreementActivity = this.activity;
                Intrinsics.checkNotNullParameter(agreementActivity, "activity");
                Intent agreementIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://static.app.example/static/license-service-agreement.html"));
                agreementIntent.addFlags(268435456);
                agreementActivity.startActivity(agreementIntent);
                break;
        }
        // Unit is returned because Function0 must yield a value, so the caller gets no success
        // signal; if no app can handle the intent, startActivity throws instead.
        return kotlin.Unit.INSTANCE;
    }
}
