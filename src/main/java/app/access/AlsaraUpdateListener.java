/*
 * Callback that, when fired, reads the cached Alsara36 value from the AlsaraManager singleton,
 * stores it in the owner's access head user info, and logs it.
 */
package app.access;

import androidx.lifecycle.f1_2;

import alsara.AlsaraManager;
import alsara.Alsara36Callback;

public final class AlsaraUpdateListener implements Alsara36Callback {
   public final AccessConfigProvider owner;

   public AlsaraUpdateListener(AccessConfigProvider owner) {
      this.owner = owner;
   }

   @Override
   public final void onAlsara36Get() {
      String alsara = AlsaraManager.getInstance().getAlsara36Cache();
      String value;
      // A null cache is stored as an empty string, so user info never receives null; the log call
      // still gets the raw value, which may be null.
      if (alsara == null) {
         value = "";
      } else {
         value = alsara;
      }

      this.owner.getAccessHeadInfo().getUserInfo().setAlsara(value);
      f1_2.v("setAlsara, ", alsara, AccessConfigProvider.log, 3);
   }
}
