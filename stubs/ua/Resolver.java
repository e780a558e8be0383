// Stand-in: the Google Play services type under the minified name ua.Resolver that app.util.CacheKey
// keys a cache entry by (with the event and a tag); the key only compares it, so it names no member.
package ua;

public class Resolver {
}
