// Stand-in: Compose foundation's BringIntoViewResponder (Compose is not served).
package androidx.compose.foundation.relocation;

public interface BringIntoViewResponder {
    w1.c_2 calculateRectForParent(w1.c_2 localRect);
}
