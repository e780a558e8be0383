package runnables;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * A posted callback picked by kind. Kind 4: a font request's typeface is ready
 * (FontsContractCompat.FontRequestCallback.onTypefaceRetrieved with b).
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public IndexedRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((FontsContractCompat.FontRequestCallback) a).onTypefaceRetrieved((Typeface) b);
                return;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
