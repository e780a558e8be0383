package com.tencent.minigame_bridge;

import functions.ResultCallback;

public final class PendingListenerFunction implements ResultCallback {
  @Override
  public final Object invoke(Object listener) {
    // The argument must be a PendingListener, otherwise the cast throws ClassCastException.
    return DownloadModuleController.isLaunchListener((DownloadModuleController.PendingListener)listener);
  }
}
