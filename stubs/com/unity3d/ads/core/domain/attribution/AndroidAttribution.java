// Stand-in for Unity Ads' AndroidAttribution (Unity is not served): it would ask the platform's
// attribution service whether it is available; the stand-in SDK registers no attribution.
package com.unity3d.ads.core.domain.attribution;

import android.content.Context;

public class AndroidAttribution {
    public static kotlin.Unit a(AndroidAttribution attribution, Context context) {
        return kotlin.Unit.INSTANCE;
    }
}
