package compose.memo;

import androidx.compose.runtime.u;

/** Composable lambdas that composition keeps from one pass to the next. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /**
     * The composable lambda remembered at this place of the composition, made on the first pass;
     * later passes hand it the current block, so it always runs what the caller passed last.
     */
    public static ComposableLambda rememberComposable(int key, Object block, u composer) {
        composer.W(key);
        Object remembered = composer.L();
        ComposableLambda lambda;
        if (remembered == androidx.compose.runtime.o.a) {
            lambda = new ComposableLambda(key, true, block);
            composer.h0(lambda);
        } else {
            lambda = (ComposableLambda) remembered;
            lambda.update(block);
        }
        composer.p(false);
        return lambda;
    }
}
