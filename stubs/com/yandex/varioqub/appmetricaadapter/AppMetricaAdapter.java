// Stand-in: Varioqub's AppMetrica identifier adapter (Yandex, not served); holds the context it is
// made with.
package com.yandex.varioqub.appmetricaadapter;

import android.content.Context;

public final class AppMetricaAdapter implements com.yandex.varioqub.analyticadapter.VarioqubConfigAdapter {
    public final Context context;

    public AppMetricaAdapter(Context context) {
        this.context = context;
    }
}
