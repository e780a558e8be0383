/*
 * A single shared OmidAttestationBridge, which OpenIdProvider.buildComponent wraps as the backend
 * provider.
 */
package telemetry;

import bridge.OmidAttestationBridge;

public abstract class ExecutorHolder {
    public static final OmidAttestationBridge executor = new OmidAttestationBridge(5);
}
