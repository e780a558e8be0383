package androidx.compose.foundation.text.selection;

/**
 * Adapts a no-argument callback into a one-argument function that ignores its argument. Kind 0
 * returns the callback's result, and any other kind returns Unit.
 */
public final class t1_2 implements kotlin.jvm.functions.Function1 {
    public final int b;
    public final kotlin.jvm.functions.Function0 c;

    public t1_2(kotlin.jvm.functions.Function0 callback, int kind) {
        this.b = kind;
        this.c = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                return this.c.invoke();
            default:
                this.c.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
