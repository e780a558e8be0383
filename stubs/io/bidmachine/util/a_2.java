// Stand-in name: the BidMachine SDK's Executable default members (the SDK is not served) under the
// minified name io.bidmachine.util.a_2 that Kotlin implementers call: a = executeSafely (ExecutableDefaults).
package io.bidmachine.util;

public final class a_2 {
    private a_2() {
    }

    public static <T> boolean a(Executable<T> executable, T value) {
        return ExecutableDefaults.executeSafely(executable, value);
    }
}
