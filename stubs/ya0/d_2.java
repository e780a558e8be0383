// RxJava's ObjectHelper checks under the minified name the code uses (RxJava 2 is served): b hands on.
package ya0;

import io.reactivex.internal.functions.ObjectHelper;

public final class d_2 {
    private d_2() {
    }

    public static <T> T b(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
