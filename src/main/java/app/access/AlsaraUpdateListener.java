package app.access;

import androidx.lifecycle.f1_2;

import alsara.AlsaraManager;
import alsara.Task2;

public final class AlsaraUpdateListener implements Task2 {
   public final AccessConfigProvider owner;

   public AlsaraUpdateListener(AccessConfigProvider owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      String alsara = AlsaraManager.getInstance().getAlsara36Cache();
      String value;
      // A missing cached id is stored as an empty string, but the log still receives the raw
      // value.
      if (alsara == null) {
         value = "";
      } else {
         value = alsara;
      }

      this.owner.getAccessHeadInfo().getHeaders().setAlsara(value);
      f1_2.v("setAlsara, ", alsara, AccessConfigProvider.log, 3);
   }
}
