/*
 * Abstract listener with one success hook and one failure hook that receives a Throwable.
 */
package app.compose;

public abstract class Callback {
    public abstract void onComplete();

    public abstract void onError(Throwable th);
}
