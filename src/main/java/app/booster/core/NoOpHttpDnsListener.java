/*
 * An empty implementation of o_2 that declares no fields or methods.
 */
package app.booster.core;

import com.dallevex.hyhttpdns.dns.o_2;

public final class NoOpHttpDnsListener implements o_2 {
}
