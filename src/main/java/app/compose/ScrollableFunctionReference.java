/*
 * A Kotlin function reference with two behaviors, chosen by kind at construction. Kind 0 treats
 * the receiver as a composable lambda and forwards the Composer and the unboxed int to its b
 * method. Any other kind treats the receiver as a ScrollableNode, unpacks a boxed velocity and
 * starts a FlingTask for that node.
 */
package app.compose;

import androidx.compose.foundation.gestures.ScrollableNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.coroutines.Continuation;
import hf0.CoroutineBuilders;
import kotlin.jvm.functions.Function2;
import app.gestures.FlingTask;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import app.unit.PackedVelocity;

public final class ScrollableFunctionReference extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl; the last one, i3, only
     * selects the branch taken in invoke.
     */
    public ScrollableFunctionReference(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ((ComposableLambdaImpl) this.receiver).b(composer, intValue);
                return Unit.INSTANCE;
            default:
                // The velocity arrives boxed as a PackedVelocity, and its raw packedValue long is
                // what FlingTask receives.
                long j = ((PackedVelocity) obj).packedValue;
                Continuation continuation = (Continuation) obj2;
                ScrollableNode scrollableNode = (ScrollableNode) this.receiver;
                // The fling is handed to CoroutineBuilders.launch and Unit is returned at once.
                // The continuation is never used, so the caller does not wait for the fling to
                // finish.
                CoroutineBuilders.launch(scrollableNode.L.c(), null, null, new FlingTask(scrollableNode, j, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
