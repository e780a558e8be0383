package androidx.core.os;

import android.graphics.Rect;
import android.view.View;

import kotlin.Triple;

/** View helpers that the code calls under this minified name. */
public final class j_2 {
    /** This process's name, null when it can't be read. */
    public static String l(android.content.Context context) {
        return process.IdGenerator.getProcessName(context);
    }

    private j_2() {
    }

    /**
     * Whether the view is shown, whether any of it is visible on screen, and its visible rectangle
     * in screen coordinates.
     */
    public static Triple<Boolean, Boolean, Rect> q(View view) {
        Rect rect = new Rect();
        boolean visible = view.getGlobalVisibleRect(rect);
        return new Triple<>(view.isShown(), visible, rect);
    }

    /** The view's transition alpha (app.AppUtils falls back to getAlpha once this is missing). */
    public static float m(View view) {
        return view.getTransitionAlpha();
    }

    /** Adds the draw listener to the view's tree observer, while that observer is alive. */
    public static void a(View view, android.view.ViewTreeObserver.OnDrawListener listener) {
        android.view.ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnDrawListener(listener);
        }
    }

    /** Sets the view's transition alpha. */
    public static void v(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
