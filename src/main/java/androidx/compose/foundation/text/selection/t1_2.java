package androidx.compose.foundation.text.selection;

public final class t1_2 implements uo.c_2 {
    public final int b;
    public final uo.a_2 c;

    public t1_2(uo.a_2 callback, int kind) {
        this.b = kind;
        this.c = callback;
    }

    /**
     * Kind 0 returns the callback's result cast to w1.b; other kinds discard it and return unit.
     */
    @Override
    public final Object a(Object value) {
        switch (this.b) {
            case 0:
                return (w1.b) this.c.invoke();
            default:
                this.c.invoke();
                return eo.c0_2.a;
        }
    }
}
