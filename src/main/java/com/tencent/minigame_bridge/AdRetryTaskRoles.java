// Roles of AdRetryTask that nothing builds or calls, set aside unchanged (out of the build).
package com.tencent.minigame_bridge;
import app.adreport.MaxAdReporter;
import ads.AdSlotType;
import ads.interstitial2.InterstitialGate;
import ads.interstitial2.MaxInterstitialAdHelper;
import collections.MapUtils;
import kotlin.Pair;
import text.BuilderUtil;

public final class AdRetryTaskRoles implements Runnable {

    // branches of AdRetryTask set aside unchanged:
  public final void run() {
    switch (index) {
      case 0:
        DownloadModuleController.notifyProgress(retryCount, adUnitId);
        return;
    }
  }
}
