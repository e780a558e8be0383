// Stand-in for AppLovin's shaded Kotlin collection helper under its minified name (AppLovin is not served):
// r makes a map of one pair (hashMapOf).
package com.applovin.shadow.okio;

import java.util.HashMap;

public final class a_2 {
    private a_2() {
    }

    public static HashMap r(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
