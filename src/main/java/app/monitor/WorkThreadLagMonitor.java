/*
 * Starts and stops the work_thread_lag monitor, logging each step. start passes 1 to startMonitor
 * when FeatureFlags forbids collecting that key and 0 when it allows it.
 */
package app.monitor;

import app.feature.FeatureFlags;
import app.log.Logger2;

public final class WorkThreadLagMonitor extends BaseMonitor {
   @Override
   public final void start() {
      if (!FeatureFlags.canCollect("work_thread_lag")) {
         this.startMonitor(1);
         Logger2.INSTANCE.i("VelleVel_looper_WorkThread", "start, can not collect");
      } else {
         Logger2.INSTANCE.i("VelleVel_looper_WorkThread", "start");
         this.startMonitor(0);
      }

   }

   @Override
   public final void stop() {
      Logger2.INSTANCE.i("VelleVel_looper_WorkThread", "stop");
      this.stopMonitor();
   }

   @Override
   public final String getKey() {
      // This is the same key that start checks against FeatureFlags.
      return "work_thread_lag";
   }
}
