package app.holder;

import kotlin.jvm.functions.Function2;

/**
 * A request's failure callback, by kind. Kind 19: a (code, message) function that the request
 * builder (androidx.appcompat.widget.p3_2 kind 5) hands the request pipeline as its failure
 * listener.
 */
public final class CallbackWrapper {
    public final Function2 callback;
    public final int kind;

    public CallbackWrapper(Function2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
