/*
 * Runnable that fires one DownloadModuleController notification chosen by index. 0 tells the UI
 * the download completed, 1 tells listeners it completed, 2 reports a download failure, and any
 * other index tells the UI the module is installed.
 */
package com.tencent.minigame_bridge;

public final class ModuleControllerTask implements Runnable {
  public final int index;
  
  public ModuleControllerTask(int index) {
    this.index = index;
  }
  
  @Override
  public final void run() {
    switch (index) {
      default:
        DownloadModuleController.notifyUiInstalled();
        return;
      case 2:
        DownloadModuleController.notifyDownloadFailed();
        return;
      case 1:
        DownloadModuleController.notifyListenerDownloadCompleted();
        return;
      case 0:
        break;
    } 
    DownloadModuleController.notifyUiDownloadCompleted();
  }
}
