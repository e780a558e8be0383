package app.compose.fn;

import app.compose.context.ComposeContext;
import app.compose.provider.ComposeProvider;

/** A composable body that ComposeUtils.invokeComposable runs for one index. */
public interface ComposableFn {
    Object getElement(ComposeContext context, int index, ComposeProvider provider, Object extra);
}
