/*
 * Holds one bottom-sheet drag handle view in a final field set once at construction.
 */
package ui.sheet.handle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleHolder {
    @NonNull
    public final BottomSheetDragHandleView view;

    public DragHandleHolder(@NonNull BottomSheetDragHandleView view) {
        this.view = view;
    }
}
