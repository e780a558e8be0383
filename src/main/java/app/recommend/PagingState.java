/*
 * Mutable holder for a single page counter, with no logic of its own.
 */
package app.recommend;

public final class PagingState {

    public int page;
}
