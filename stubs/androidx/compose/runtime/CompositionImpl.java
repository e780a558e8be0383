// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Runs content with its composer. A write to a state that the Recomposer is told of marks it
 * invalid; the next recompose() runs the content again from the root, keeping what it remembered.
 */
public class CompositionImpl implements Composition {
    private static final int MAX_PASSES = 16;
    private final u composer;
    private final n1_2 parentLocals;
    private final CoroutineScope scope;
    private Function2<? super Composer, ? super Integer, ?> content;
    private boolean disposed;
    private boolean invalid;
    private boolean composing;

    public CompositionImpl(Applier<?> applier) {
        this(applier, null);
    }

    public CompositionImpl(Applier<?> applier, n1_2 parentLocals) {
        this.parentLocals = parentLocals;
        this.composer = new u(this, applier, parentLocals);
        this.scope = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getMain().plus(JobKt.Job(null)));
    }

    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public void setContent(Function2<? super Composer, ? super Integer, Unit> content) {
        setContentAny(content);
    }

    /** setContent for any two-argument function (the program's own lambda types among them). */
    public void setContentAny(Function2<? super Composer, ? super Integer, ?> content) {
        if (disposed) {
            throw new IllegalStateException("The composition is disposed");
        }
        this.content = content;
        Recomposer.register(this);
        recompose();
    }

    /** Runs the content again if it is invalid or has never run; returns whether it ran. */
    public boolean recompose() {
        if (disposed || composing) {
            return false;
        }
        composing = true;
        int passes = 0;
        try {
            do {
                invalid = false;
                composer.composeContent(content, parentLocals);
            } while (invalid && !disposed && ++passes < MAX_PASSES);
        } finally {
            composing = false;
        }
        // Content that writes what it reads on every pass stops after MAX_PASSES and stays invalid.
        return true;
    }

    void invalidate() {
        if (!disposed) {
            invalid = true;
            if (!composing) {
                Recomposer.schedule(this);
            }
        }
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            Recomposer.unregister(this);
            composer.disposeContent();
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
    }
}
