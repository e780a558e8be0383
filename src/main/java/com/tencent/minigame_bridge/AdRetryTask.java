/*
 * Runnable that carries out one of three delayed steps for an interstitial ad unit in
 * MaxInterstitialAdHelper, with index choosing the step: wait again for SDK init, retry a load, or
 * handle a load timeout. Each branch first removes this adUnitId from the helper collection that
 * matches its step, then acts. The helper therefore no longer lists this task as pending by the
 * time the step runs.
 */
package com.tencent.minigame_bridge;

import app.adreport.MaxAdReporter;
import ads.AdSlotType;
import ads.interstitial2.InterstitialGate;
import ads.interstitial2.MaxInterstitialAdHelper;
import collections.MapUtils;
import kotlin.Pair;
import text.BuilderUtil;

public final class AdRetryTask implements Runnable {
  public final String adUnitId;
  
  public final int index;
  
  public final int retryCount;
  
  /**
   * Leaves index at 0, so run takes the SDK-init wait path after the switch.
   */
  public AdRetryTask(int retryCount, String adUnitId) {
    this.index = 0;
    this.retryCount = retryCount;
    this.adUnitId = adUnitId;
  }
  
  public AdRetryTask(String adUnitId, int retryCount, int index) {
    this.index = index;
    this.adUnitId = adUnitId;
    this.retryCount = retryCount;
  }
  
  @Override
  public final void run() {
    int index = this.index;
    int retryCount = this.retryCount;
    String adUnitId = this.adUnitId;
    // Only 1 and 2 have their own branches. Every other index, including the 0 set by the
    // two-argument constructor, falls through to the init-wait step below the switch.
    switch (index) {
      case 1:
        MaxInterstitialAdHelper.retryRunnables.remove(adUnitId);
        MaxInterstitialAdHelper.logger.logRaw(4, "max interstitial retry load, adUnitId[" + adUnitId + "], times[" + retryCount + ']');
        MaxInterstitialAdHelper.loadAd(adUnitId);
        return;
      case 2:
        MaxInterstitialAdHelper.timeoutRunnables.remove(adUnitId);
        // The retryCount field is passed to isCurrentCallback. If that check returns false, the
        // timeout does nothing beyond the removal above.
        if (MaxInterstitialAdHelper.isCurrentCallback(retryCount, adUnitId)) {
          if (!InterstitialGate.INSTANCE.loadConfig().getEnabled()) {
            MaxInterstitialAdHelper.onConfigDisabled();
            return;
          } 
          // The log, the timeout report and the new retry happen only when this unit was still
          // marked as loading. If the load had already finished, remove returns false and nothing
          // is reported.
          if (MaxInterstitialAdHelper.loadingAdUnitIds.remove(adUnitId)) {
            BuilderUtil.logConcat("max interstitial load timeout, reset loading state, adUnitId[", adUnitId, "]", MaxInterstitialAdHelper.logger, 5);
            MaxAdReporter.reportAdPullFail(AdSlotType.timeOutFail, MapUtils.mapOf(new Pair("placement_id", adUnitId), new Pair("ad_unit_id", adUnitId), new Pair("stage", "load_timeout"), new Pair("pop_type", "insert_ad_pop")));
            MaxInterstitialAdHelper.scheduleRetry(adUnitId);
          } 
        } 
        return;
    } 
    MaxInterstitialAdHelper.initWaitRunnables.remove(adUnitId);
    // Passes retryCount + 1, so a task built with 2 asks the helper to wait with count 3.
    MaxInterstitialAdHelper.waitForSdkInit(retryCount + 1, adUnitId);
  }
}
