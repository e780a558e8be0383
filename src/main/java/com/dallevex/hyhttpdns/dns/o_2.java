package com.dallevex.hyhttpdns.dns;

/**
 * The HTTP DNS SDK's hosts-change listener type (HttpDns.addHostsChangeListener takes one); the app's
 * one implementation, app.booster.core.NoOpHttpDnsListener, handles nothing.
 */
public interface o_2 {
}
