/*
 * Click listener shared by two DownloadLoadingActivity buttons. Index 0 breaks out of the switch
 * to reach onBackClick, and any other index calls onTryAgainClick; both receive the activity and
 * the clicked view.
 */
package com.tencent.minigame_bridge;

import android.view.View;

public final class DownloadLoadingClickListener implements View.OnClickListener {
  public final DownloadLoadingActivity activity;
  
  public final int index;
  
  public DownloadLoadingClickListener(DownloadLoadingActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    switch (index) {
      default:
        DownloadLoadingActivity.onTryAgainClick(activity, view);
        return;
      case 0:
        break;
    } 
    DownloadLoadingActivity.onBackClick(activity, view);
  }
}
