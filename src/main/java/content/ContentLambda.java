package content;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas by kind (composer, changed flags). Kind 3 is the app grid's shared lambda
 * (AppGridLambdas): it has no content of its own, so it only lets the composer skip its group.
 */
public final class ContentLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ContentLambda kind " + this.kind);
        }
    }
}
