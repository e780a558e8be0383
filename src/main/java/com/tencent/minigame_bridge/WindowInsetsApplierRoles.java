// Roles of WindowInsetsApplier that nothing builds or calls, set aside unchanged (out of the build).
package com.tencent.minigame_bridge;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApplierRoles implements View.OnApplyWindowInsetsListener {
  public final int selector;
  public final Object target;
  public final int param;

  public WindowInsetsApplierRoles(Object target, int param, int selector) {
    this.selector = selector;
    this.target = target;
    this.param = param;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    // Selector 0 treats target as a DownloadLoadingActivity, and any other value as b_2. A target
    // of the wrong type throws ClassCastException.
    switch (selector) {
      default:
        return io.bidmachine.rendering.internal.view.privacy.b_2.b((io.bidmachine.rendering.internal.view.privacy.b_2)target, param, view, insets);
      case 0:
        break;
    } 
    return null;
  }
}
