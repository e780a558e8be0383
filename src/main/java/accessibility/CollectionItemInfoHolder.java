/*
 * Wraps an Android accessibility CollectionItemInfo; obtain builds one from row and column index
 * and span plus heading and selected flags.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoHolder {

    /**
     * Typed as Object, so callers cast it back to CollectionItemInfo.
     */
    public final Object info;

    public CollectionItemInfoHolder(Object info) {
        this.info = info;
    }

    public static CollectionItemInfoHolder obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemInfoHolder(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }
}
