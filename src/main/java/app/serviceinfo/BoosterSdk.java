/*
 * Enum with one SDK constant and a shared default configuration object.
 */
package app.serviceinfo;

import common.SharedCompanion;

public enum BoosterSdk {
  HuHuSDK;

  BoosterSdk() {
  }

  public static final SharedCompanion defaultConfig = new SharedCompanion(28);
}
