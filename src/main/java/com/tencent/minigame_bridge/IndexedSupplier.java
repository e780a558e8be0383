/*
 * Function0 that returns one static value chosen by index. 0 and 1 create the main handlers of
 * DFMPreDownloadController and DownloadModuleController, and 2 returns
 * OrbitAnimView.getUnitResult. 3 to 5 call WxaApiManager's core, plugin SDK and DFM version
 * getters, and any other index returns the plugin cache API.
 */
package com.tencent.minigame_bridge;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0 {
  public final int index;
  
  public IndexedSupplier(int index) {
    this.index = index;
  }
  
  @Override
  public final Object invoke() {
    switch (index) {
      default:
        return WxaApiManager.getPluginCacheApi();
      case 5:
        return WxaApiManager.getDfmVersion();
      case 4:
        return WxaApiManager.getPluginSdkVersion();
      case 3:
        return WxaApiManager.getCoreVersion();
      case 2:
        return OrbitAnimView.getUnitResult();
      case 1:
        return DownloadModuleController.createMainHandler();
      case 0:
        break;
    } 
    return DFMPreDownloadController.createMainHandler();
  }
}
