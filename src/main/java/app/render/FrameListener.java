/*
 * Per-frame callback contract: isOpen reports a state flag, and doFrame receives a frame time in
 * nanoseconds.
 */
package app.render;

public interface FrameListener {
    boolean isOpen();

    void doFrame(long frameTimeNanos);
}
