// Stand-in for the string-hiding helper bundled in IronSource's ad-quality SDK (not served by a
// registry). It decodes nothing: it hands back the text it is given.
package com.ironsource.adqualitysdk.sdk;

public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String data, String key) {
        return data;
    }
}
