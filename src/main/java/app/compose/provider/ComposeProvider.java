package app.compose.provider;

/** The provider argument that ComposeUtils.invokeComposable hands to a ComposableFn. */
public interface ComposeProvider {
}
