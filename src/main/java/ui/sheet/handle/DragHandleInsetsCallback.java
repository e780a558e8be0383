package ui.sheet.handle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.m;

import java.util.List;

import window.InsetsAnimation;
import window.WindowInsetsCompat;

import app.monitor5.ReportUploader;

import ui.animation.Interpolators;

public final class DragHandleInsetsCallback extends m {
  public final View view;
  public final int[] location = new int[2];
  public int initialY;
  public int currentOffset;

  public DragHandleInsetsCallback(@NonNull View view) {
    super(0);
    this.view = view;
  }

  @Override
  public void f(@NonNull InsetsAnimation animation) {
    view.getLocationOnScreen(location);
    initialY = location[1];
  }

  @Override
  public void e(@NonNull InsetsAnimation animation) {
    view.setTranslationY(0);

  }

  @NonNull
  @Override
  public WindowInsetsCompat g(
      @NonNull WindowInsetsCompat insets, @NonNull List runningAnimations) {
    for (InsetsAnimation anim : (List<InsetsAnimation>) runningAnimations) {
      // 8 is the type mask bit of the input method insets
      if ((anim.impl.getTypeMask() & 8) != 0) {

        float interpolatedValue =
            Interpolators.lerp(anim.impl.getInterpolatedFraction(), currentOffset, 0);
        view.setTranslationY(interpolatedValue);
        break;
      }
    }
    return insets;
  }

  @NonNull
  @Override
  public ReportUploader h(@NonNull InsetsAnimation animation, @NonNull ReportUploader bounds) {
    view.getLocationOnScreen(location);
    int y = location[1];
    int start = initialY - y;
    currentOffset = start;
    view.setTranslationY(start);
    return bounds;
  }
}
