// Stand-in: Compose runtime's rememberComposableLambda under the minified name i3.i.c (Compose is not
// served): the composable lambda remembered at this place of the composition, given the newest block.
package i3;

import androidx.compose.runtime.u;

public final class i {
    private i() {
    }

    public static h c(int key, Object block, u composer) {
        Object remembered = composer.L();
        if (remembered instanceof h && ((h) remembered).getKey() == key) {
            ((h) remembered).update(block);
            return (h) remembered;
        }
        h lambda = new h(key, true, block);
        composer.h0(lambda);
        return lambda;
    }
}
