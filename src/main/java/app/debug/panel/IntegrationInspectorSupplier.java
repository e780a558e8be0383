/*
 * Gives the inspector activity three lazily callable accessors picked by kind: kind 0 calls h,
 * kind 1 calls j, and any other kind calls g, each with the stored activity.
 */
package app.debug.panel;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.jvm.functions.Function0;

public final class IntegrationInspectorSupplier implements Function0 {
    public final int kind;
    public final IntegrationInspectorActivity activity;

    public IntegrationInspectorSupplier(IntegrationInspectorActivity integrationInspectorActivity, int i) {
        this.kind = i;
        this.activity = integrationInspectorActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntegrationInspectorActivity.h(this.activity);
            case 1:
                return IntegrationInspectorActivity.j(this.activity);
            default:
                return IntegrationInspectorActivity.g(this.activity);
        }
    }
}
