/*
 * Pairs the loader with the arguments posted to the main-thread handler, which reads only args[0]
 * as the result.
 */
package app.concurrent;

public final class LoaderMessage {
    public final AsyncSignInLoader loader;
    public final Object[] args;

    public LoaderMessage(AsyncSignInLoader asyncSignInLoader, Object... objArr) {
        this.loader = asyncSignInLoader;
        this.args = objArr;
    }
}
