/*
 * Casts its argument to PendingListener and returns DownloadModuleController.isLaunchListener for
 * it. A non-null argument of another type throws ClassCastException.
 */
package com.tencent.minigame_bridge;

import kotlin.jvm.functions.Function1;

public final class PendingListenerFunction implements Function1 {
  @Override
  public final Object invoke(Object listener) {
    return DownloadModuleController.isLaunchListener((DownloadModuleController.PendingListener)listener);
  }
}
