package dk;

import java.util.concurrent.ThreadFactory;

import kotlin.jvm.functions.Function1;

/** A ThreadFactory over a Kotlin (Runnable) -> Thread function (the upload priority pool's threads). */
public final class RejectedHandler implements ThreadFactory {
    public final int kind;
    public final Function1 function;

    public RejectedHandler(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return (Thread) this.function.invoke(runnable);
    }
}
