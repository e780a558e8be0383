// Stand-in for Jetpack Compose UI: the ComposeUiNode interface under the minified name another
// build gives it (n4.g), with its Companion (s9) = the node factory and setters n4.f. Compose is
// not served.
package n4;

public interface g {
    f s9 = f.INSTANCE;
}
