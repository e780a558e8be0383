package app.compose.context;

/** The context argument that ComposeUtils.invokeComposable hands to a ComposableFn. */
public interface ComposeContext {
}
