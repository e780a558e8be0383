/*
 * Concrete handler with no overrides, so every request takes the base remote-cache path.
 */
package http.cache;

public final class DefaultCachedRequest extends CachedRequestBase {
}
