/*
 * Holds one static method whose body does nothing.
 */
package pay.util;

public abstract class PayUtils {
    public static void noOp() {
    }
}
