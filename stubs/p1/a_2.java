// Stand-in: Jetpack Compose runtime's composition trace (the frames attached to an error raised
// while a change list is applied) under the minified name p1.a_2: a holds the frames.
package p1;

import java.util.List;

public final class a_2 {
    public final List a;

    public a_2(List a) {
        this.a = a;
    }
}
