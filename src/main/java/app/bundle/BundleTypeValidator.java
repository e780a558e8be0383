/*
 * Rejects an empty type string at construction; the Bundle argument is neither checked nor stored,
 * and the no-argument form validates nothing.
 */
package app.bundle;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.s1_2;

public final class BundleTypeValidator {
    public BundleTypeValidator(Bundle bundle, String str) {
        if (str.length() <= 0) {
            throw new IllegalArgumentException("type should not be empty");
        }
    }

    public BundleTypeValidator() {
    }
}
