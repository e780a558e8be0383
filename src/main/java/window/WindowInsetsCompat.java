/*
 * Wraps platform WindowInsets in an implementation object picked by the device's SDK level and
 * exposes the four edge insets from it. Construction, copying and inset test SDK thresholds from
 * newest to oldest, and copying also requires the source impl's class to match. inset produces its
 * result through a per-level builder fed with shrunken insets. equals and hashCode delegate to
 * impl.
 */
package window;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

import insets.Insets2;

public final class WindowInsetsCompat {
    /**
     * Shared instance set once at class load. It is the level-34 variant, the level-30 variant, or
     * DEFAULT below 30, so levels 28 and 29 also get DEFAULT here.
     */
    public static WindowInsetsCompat IMPL;
    public final InsetsCompat impl;

    static {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            IMPL = InsetsImpl34.INSTANCE;
        } else if (sdk >= 30) {
            IMPL = InsetsImpl30.INSTANCE;
        } else {
            IMPL = InsetsCompat.DEFAULT;
        }
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Example: a level-31 device fails the 34 test and gets InsetsImpl30; level 27 gets
        // InsetsImplLegacy.
        if (Build.VERSION.SDK_INT >= 34) {
            impl = new InsetsImpl34(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            impl = new InsetsImpl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new InsetsImpl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new InsetsImpl28(this, windowInsets);
        } else {
            impl = new InsetsImplLegacy(this, windowInsets);
        }
    }

    // Shrinks each side by the given amount, clamped at zero; returns the same object when nothing changes.
    public static Insets2 subtract(Insets2 insets, int i, int i2, int i3, int i4) {
        // Example: left 10 minus 4 gives 6, and left 3 minus 5 clamps to 0; a negative amount
        // grows that side.
        int iMax = Math.max(0, insets.left - i);
        int iMax2 = Math.max(0, insets.top - i2);
        int iMax3 = Math.max(0, insets.right - i3);
        int iMax4 = Math.max(0, insets.bottom - i4);
        // Callers may therefore get the argument itself back and must not rely on receiving a new
        // instance.
        return (iMax == insets.left && iMax2 == insets.top && iMax3 == insets.right && iMax4 == insets.bottom) ? insets : Insets2.of(iMax, iMax2, iMax3, iMax4);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets windowInsets) {
        // A null WindowInsets throws NullPointerException here; a null view is allowed.
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(windowInsets));
        // Root insets, root view and system UI flags are added only for a view attached to a
        // window; otherwise the result carries none of them.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap views = ViewMaps.views;
            WindowInsetsCompat rootWindowInsets = ViewInsetsHelper.getRootWindowInsets(view);
            InsetsCompat insetsCompat = windowInsetsCompat.impl;
            insetsCompat.setRootWindowInsets(rootWindowInsets);
            insetsCompat.setRootView(view.getRootView());
            insetsCompat.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    public final int getBottom() {
        // Each getter asks impl for its insets again rather than caching them.
        return this.impl.getInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getInsets().left;
    }

    public final int getRight() {
        return this.impl.getInsets().right;
    }

    public final int getTop() {
        return this.impl.getInsets().top;
    }

    @Override
    public final int hashCode() {
        InsetsCompat insetsCompat = this.impl;
        if (insetsCompat == null) {
            // Returning 0 for a null impl matches equals, which treats two null impls as equal.
            return 0;
        }
        return insetsCompat.hashCode();
    }

    /**
     * The four values are subtracted from the current insets, clamped at zero, before being passed
     * to the builder. Level 28 has no builder of its own and uses the legacy one.
     */
    public final WindowInsetsCompat inset(int i, int i2, int i3, int i4) {
        InsetsBuilder builder;
        if (Build.VERSION.SDK_INT >= 34) {
            builder = new InsetsBuilder34(this);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new InsetsBuilder30(this);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new InsetsBuilder29(this);
        } else {
            builder = new InsetsBuilderLegacy(this);
        }
        // Example: insets 20,40,20,0 with inset(0,24,0,0) give 20,16,20,0 on the built object.
        builder.setInsets(subtract(this.impl.getInsets(), i, i2, i3, i4));
        return builder.build();
    }

    public final WindowInsets toWindowInsets() {
        InsetsCompat insetsCompat = this.impl;
        // Only an InsetsWrapper impl holds a platform object; every other impl makes this return
        // null.
        if (insetsCompat instanceof InsetsWrapper) {
            return ((InsetsWrapper) insetsCompat).platformInsets;
        }
        return null;
    }

    public WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        InsetsCompat insetsCompat;
        if (windowInsetsCompat != null) {
            InsetsCompat sourceImpl = windowInsetsCompat.impl;
            // The first test where both the device level and the source impl's class match wins; a
            // source impl of no listed class yields a plain InsetsCompat.
            if (Build.VERSION.SDK_INT >= 34 && (sourceImpl instanceof InsetsImpl34)) {
                insetsCompat = new InsetsImpl34(this, (InsetsImpl34) sourceImpl);
            } else if (Build.VERSION.SDK_INT >= 30 && (sourceImpl instanceof InsetsImpl30)) {
                insetsCompat = new InsetsImpl30(this, (InsetsImpl30) sourceImpl);
            } else if (Build.VERSION.SDK_INT >= 29 && (sourceImpl instanceof InsetsImpl29)) {
                insetsCompat = new InsetsImpl29(this, (InsetsImpl29) sourceImpl);
            } else if (Build.VERSION.SDK_INT >= 28 && (sourceImpl instanceof InsetsImpl28)) {
                insetsCompat = new InsetsImpl28(this, (InsetsImpl28) sourceImpl);
            } else if (sourceImpl instanceof InsetsImplLegacy) {
                insetsCompat = new InsetsImplLegacy(this, (InsetsImplLegacy) sourceImpl);
            } else if (sourceImpl instanceof InsetsWrapper) {
                insetsCompat = new InsetsWrapper(this, (InsetsWrapper) sourceImpl);
            } else {
                insetsCompat = new InsetsCompat(this);
            }
            // After the copy, the source impl is re-pointed at this new wrapper through setOwner.
            sourceImpl.setOwner(this);
        } else {
            // A null source gives an empty base InsetsCompat instead of throwing.
            insetsCompat = new InsetsCompat(this);
        }
        this.impl = insetsCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowInsetsCompat) {
            return java.util.Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
        }
        return false;
    }
}
