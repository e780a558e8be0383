/*
 * Callback for visibility changes; VisibilityTracker implements it to stamp transitions from
 * hidden to visible.
 */
package view.tracking;

public interface StateListener {
        void onVisibilityChanged(boolean isVisible);
}
