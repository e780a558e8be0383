// Stand-in for Glide's GIF frame loader (GifFrameLoader, package-private in the served Glide), under
// the short names that elriria.TimerCallback's frame-loader branch calls: b(frame) is onFrameReady,
// d.j(frame) the request manager's clear of a frame no longer shown.
package z8;

/** Keeps the frame on show; a frame that is replaced is cleared. */
public class e_2 {
    public final FrameRequests d = new FrameRequests();
    public c_2 current;

    /** A frame is ready: it is shown, and the one it replaces is cleared. */
    public void b(c_2 frame) {
        c_2 previous = current;
        current = frame;
        if (previous != null && previous != frame) {
            d.j(previous);
        }
    }

    /** The frames' requests. */
    public static class FrameRequests {
        /** Releases a frame's bitmap. */
        public void j(c_2 frame) {
            frame.resource = null;
        }
    }
}
