package compose.memo;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** The program's name for a composable lambda: key, whether it is tracked, and the body it runs. */
public class ComposableLambda extends ComposableLambdaImpl implements functions.ComposableFunction {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
