// Stand-in for Compose runtime's AtomicInt under its minified name (Compose is not served).
package i3;

public class a_2 extends java.util.concurrent.atomic.AtomicInteger {
    public a_2(int value) {
        super(value);
    }
}
