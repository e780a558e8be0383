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
    // Selector 0 (the only one built) treats target as a DownloadLoadingActivity; the other
    // selector is set aside in WindowInsetsApplierRoles. A target of the wrong type throws
    // ClassCastException.
    return DownloadLoadingActivity.applyInsets((DownloadLoadingActivity)target, param, view, insets);
  }
}
