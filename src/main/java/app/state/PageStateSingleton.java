/*
 * Three distinct instances act as state markers; with no equals override, PageState.toString tells
 * them apart by identity.
 */
package app.state;

public final class PageStateSingleton extends PageState {
    public static final PageStateSingleton FAIL = new PageStateSingleton();
    public static final PageStateSingleton LOADING = new PageStateSingleton();
    public static final PageStateSingleton REFRESHING = new PageStateSingleton();
}
