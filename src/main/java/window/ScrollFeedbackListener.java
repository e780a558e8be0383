/*
 * Receives scroll-limit and scroll-progress events for an input device, source and axis.
 */
package window;

public interface ScrollFeedbackListener {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
