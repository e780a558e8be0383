/*
 * An empty UnregisterCallback implementation that declares no fields or methods.
 */
package app.booster.core;

import registry.UnregisterCallback;

public final class NoOpVfListener implements UnregisterCallback {
}
