// Stand-in for Jetpack Compose runtime's ComposerImpl (Compose is not served) as its change-list
// writer reads it: the reader of the composition's slot table (G). The stand-in's composer is
// androidx.compose.runtime.u; it makes no ComposerImpl.
package androidx.compose.runtime;

public final class ComposerImpl {
    public final c2_2 G;

    public ComposerImpl(c2_2 reader) {
        this.G = reader;
    }
}
