package app.monitor5;

/**
 * The cache directives of an embedded HTTP client's request (its Cache-Control), parsed when first
 * asked for; Request2 keeps the parsed form.
 */
public final class CacheDirectives {
}
