/*
 * Keeps a view visually still while input-method insets animate. onPrepare records its screen
 * position before layout changes, and onStart offsets the view by how far it then moved.
 * onProgress eases that offset toward zero, and onEnd clears it, so onPrepare must run before
 * onStart.
 */
package ui.sheet.handle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat;
import androidx.core.view.WindowInsetsCompat;

import app.monitor5.ReportUploader;

import ui.animation.Interpolators;

public final class DragHandleInsetsCallback extends WindowInsetsAnimationCompat.Callback {
  public final View view;
  public final int[] location = new int[2];
  public int initialY;
  public int currentOffset;

  public DragHandleInsetsCallback(@NonNull View view) {
    // Dispatch mode 0 is DISPATCH_MODE_STOP, so these callbacks are not passed on to child views.
    super(0);
    this.view = view;
  }

  @Override
  public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
    view.getLocationOnScreen(location);
    initialY = location[1];
  }

  @Override
  public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
    view.setTranslationY(0);

  }

  @NonNull
  @Override
  public WindowInsetsCompat onProgress(
      @NonNull WindowInsetsCompat insets, @NonNull List runningAnimations) {
    for (WindowInsetsAnimationCompat anim : (List<WindowInsetsAnimationCompat>) runningAnimations) {
      // 8 is the type mask bit of the input method insets
      if ((anim.getTypeMask() & 8) != 0) {

        float interpolatedValue =
            Interpolators.lerp(anim.getInterpolatedFraction(), currentOffset, 0);
        view.setTranslationY(interpolatedValue);
        break;
      }
    }
    return insets;
  }

  @NonNull
  @Override
  public BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat animation, @NonNull BoundsCompat bounds) {
    view.getLocationOnScreen(location);
    int y = location[1];
    // Example: the view was at y=1200 before and at y=900 after layout, so start is 300 and the
    // view is drawn 300px lower, where it was.
    int start = initialY - y;
    currentOffset = start;
    view.setTranslationY(start);
    return bounds;
  }
}
