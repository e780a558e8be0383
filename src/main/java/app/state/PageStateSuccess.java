/*
 * One shared success marker, matched by identity in PageState.toString.
 */
package app.state;

public final class PageStateSuccess extends PageState {
    public static final PageStateSuccess INSTANCE = new PageStateSuccess();
}
