package com.tencent.minigame_bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
  public final int param;
  
  public final int selector;
  
  public final KeyEvent.Callback target;
  
  public WindowInsetsApplier(KeyEvent.Callback target, int param, int selector) {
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
    return DownloadLoadingActivity.applyInsets((DownloadLoadingActivity)target, param, view, insets);
  }
}
