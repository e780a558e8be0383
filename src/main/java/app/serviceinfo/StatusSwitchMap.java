/*
 * Builds a lookup table, indexed by enum ordinal, that a switch over BoosterSdk uses to pick its
 * case.
 */
package app.serviceinfo;

// Ordinal-to-case table for switches over BoosterSdk.
public  abstract class  StatusSwitchMap {
  public static final int[] $SwitchMap$app$serviceinfo$BoosterSdk;

  static {
    // Sized to the enum so every ordinal has a slot; slots left unset stay 0, meaning no case.
    int[] mapping = new int[BoosterSdk.values().length];
    try {
      mapping[BoosterSdk.HuHuSDK.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$app$serviceinfo$BoosterSdk = mapping;
  }

}
