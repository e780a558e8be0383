/*
 * Turns gestures on a bottom-sheet drag handle into actions: a confirmed single tap returns the
 * handle's r(), a double tap hides a hideable sheet, and a long press becomes a long click.
 */
package ui.sheet.handle;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class DragHandleGestureListener extends GestureDetector.SimpleOnGestureListener {

  @NonNull
  public final BottomSheetDragHandleView view;

  public DragHandleGestureListener(@NonNull BottomSheetDragHandleView view) {
    this.view = view;
  }

  @Override
  public boolean onDown(@NonNull MotionEvent e) {
    // For a non-clickable view the down event is reported as unhandled.
    return view.isClickable();
  }

  @Override
  public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
    return view.r();
  }

  @Override
  public boolean onDoubleTap(@NonNull MotionEvent e) {
    BottomSheetBehavior<?> bottomSheetBehavior = view.p;
    if (bottomSheetBehavior != null && bottomSheetBehavior.isHideable()) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      return true;
    }
    // With no behavior or a non-hideable one, the default returns false, so the double tap counts
    // as unhandled.
    return super.onDoubleTap(e);
  }

  @Override
  public void onLongPress(@NonNull MotionEvent e) {
    // API 24 and above pass the touch point to the long click; older versions use the overload
    // without coordinates.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
      view.performLongClick(e.getX(), e.getY());
    } else {
      view.performLongClick();
    }
  }
}
