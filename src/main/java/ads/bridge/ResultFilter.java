/*
 * Predicate that decides whether a located RequestHolder is accepted as a match.
 */
package ads.bridge;

public interface ResultFilter {
    boolean matches(RequestHolder requestHolder);
}
