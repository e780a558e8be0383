package ads.bridge;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): finds the views of a class under a root view, down to a depth, skipping
 * views whose class name starts with one of the filter prefixes. */
public final class ViewScanner {

    private ViewScanner() {
    }

    /**
     * Adds to out each view of cls under root (root itself too), at most depth levels down; with
     * shownOnly, hidden views and their children are skipped; with firstOnly, the search stops at
     * the first view found. stopAt (may be null) is a view the search does not enter.
     */
    public static void collect(View root, Class cls, int depth, boolean shownOnly, boolean firstOnly, View stopAt,
                               List filters, List out) {
        if (root == null || depth < 0 || root == stopAt) {
            return;
        }
        if (shownOnly && !root.isShown()) {
            return;
        }
        String name = root.getClass().getName();
        if (filters != null) {
            for (Object prefix : filters) {
                if (prefix != null && !prefix.toString().isEmpty() && name.startsWith(prefix.toString())) {
                    return;
                }
            }
        }
        if (cls.isInstance(root)) {
            out.add(root);
            if (firstOnly) {
                return;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), cls, depth - 1, shownOnly, firstOnly, stopAt, filters, out);
                if (firstOnly && !out.isEmpty()) {
                    return;
                }
            }
        }
    }
}
