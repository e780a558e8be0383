package com.renrinex.android.asdk.core;

public final class R$xml {
    /**
     * Resource id of the network security config XML.
     */
    public static int network_security_config = 2132148235;

    private R$xml() {
    }
}
