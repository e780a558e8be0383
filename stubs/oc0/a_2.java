// RxJava's Exceptions helper under the minified name the code uses (RxJava 2 is served): y hands on.
package oc0;

import io.reactivex.exceptions.Exceptions;

public final class a_2 {
    private a_2() {
    }

    /** Rethrows a fatal error (a VirtualMachineError, ThreadDeath or LinkageError). */
    public static void y(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
