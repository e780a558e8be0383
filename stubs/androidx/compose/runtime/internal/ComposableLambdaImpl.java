// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;

/**
 * A composable lambda (the compiler's wrapper of a composable function value): invoke passes its
 * arguments, the composer and the changed flags on to block. b to f are invoke under its minified
 * names for none to four arguments before the composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ComposableLambdaImpl implements Function2, Function3, Function4, Function5, Function6, Function7 {
    private final int key;
    private final boolean tracked;
    private Object block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public int getKey() {
        return key;
    }

    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) block).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) block).invoke(p1, p2, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) block).invoke(p1, p2, p3, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return ((Function6) block).invoke(p1, p2, p3, p4, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object composer, Object changed) {
        return ((Function7) block).invoke(p1, p2, p3, p4, p5, composer, changed);
    }

    public Object b(Composer composer, int changed) {
        return invoke(composer, changed);
    }

    public Object c(Object p1, Composer composer, int changed) {
        return invoke(p1, composer, changed);
    }

    public Object d(Object p1, Object p2, Composer composer, int changed) {
        return invoke(p1, p2, composer, changed);
    }

    public Object e(Object p1, Object p2, Object p3, Composer composer, int changed) {
        return invoke(p1, p2, p3, composer, changed);
    }

    public Object f(Object p1, Object p2, Object p3, Object p4, Composer composer, int changed) {
        return invoke(p1, p2, p3, p4, composer, changed);
    }

    public Object g(Object p1, Object p2, Object p3, Object p4, Object p5, Composer composer, int changed) {
        return invoke(p1, p2, p3, p4, p5, composer, changed);
    }
}
