/*
 * A frame callback that takes a long, plus a query for open state.
 */
package app.monitor3;

public interface FrameListener {
    void doFrame(long j);

    boolean isOpen();
}
