/*
 * Function0 that returns one DownloadLoadingActivity member through its access$ getters, with
 * index picking which one. Indexes 0 to 8 give, in order, the progress bar, progress text, slogan
 * text, title text, icon view, root view, download-completed callback, failure runner and enter
 * runner. Any other index returns the main handler. The result is typed Object, so each caller
 * casts it to the type it expects.
 */
package com.tencent.minigame_bridge;

import kotlin.jvm.functions.Function0;

public final class DownloadLoadingSupplier implements Function0 {
  public final DownloadLoadingActivity activity;
  
  public final int index;
  
  public DownloadLoadingSupplier(DownloadLoadingActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }
  
  @Override
  public final Object invoke() {
    switch (index) {
      default:
        return DownloadLoadingActivity.access$getMainHandler(activity);
      case 8:
        return DownloadLoadingActivity.access$getEnterAppRunner(activity);
      case 7:
        return DownloadLoadingActivity.access$getFailureAppRunner(activity);
      case 6:
        return DownloadLoadingActivity.access$getOnDownloadCompleted(activity);
      case 5:
        return DownloadLoadingActivity.access$getRootView(activity);
      case 4:
        return DownloadLoadingActivity.access$getIconImageView(activity);
      case 3:
        return DownloadLoadingActivity.access$getTitleText(activity);
      case 2:
        return DownloadLoadingActivity.access$getSloganText(activity);
      case 1:
        return DownloadLoadingActivity.access$getProgressText(activity);
      case 0:
        break;
    } 
    return DownloadLoadingActivity.access$getProgressBar(activity);
  }
}
