package timing.sync;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Watches views for the moment they show on screen: each tracked view (a ViewOffsetPair, offset =
 * the visible pixels it needs) is checked on every layout pass and scroll change of the root's
 * tree (LayoutScrollListener), and the listener hears of it once, the first time it shows.
 */
public final class AccessPolicy {
    public final View root;
    public final Consumer<View> onVisible;
    public final List<ViewOffsetPair> tracked = new ArrayList<>();
    public final LayoutScrollListener treeListener = new LayoutScrollListener(this);
    private final Rect rect = new Rect();

    public AccessPolicy(View root, Consumer<View> onVisible) {
        this.root = root;
        this.onVisible = onVisible;
    }

    /** Starts listening to the root's layout passes and scrolls. */
    public void attach() {
        ViewTreeObserver observer = root.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(treeListener);
        observer.addOnScrollChangedListener(treeListener);
    }

    public void detach() {
        ViewTreeObserver observer = root.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(treeListener);
        observer.removeOnScrollChangedListener(treeListener);
    }

    public synchronized void track(View view, int minVisiblePx) {
        tracked.add(new ViewOffsetPair(view, minVisiblePx));
        refresh(this);
    }

    /** Hands each tracked view that now shows enough of itself to the listener, and stops tracking it. */
    public static void refresh(AccessPolicy policy) {
        List<View> shown = new ArrayList<>();
        synchronized (policy) {
            for (int i = policy.tracked.size() - 1; i >= 0; i--) {
                ViewOffsetPair pair = policy.tracked.get(i);
                View view = pair.view;
                if (view.isShown() && view.getGlobalVisibleRect(policy.rect)
                        && (long) policy.rect.width() * policy.rect.height() >= Math.max(1, pair.offset)) {
                    policy.tracked.remove(i);
                    shown.add(view);
                }
            }
        }
        for (View view : shown) {
            policy.onVisible.accept(view);
        }
    }
}
