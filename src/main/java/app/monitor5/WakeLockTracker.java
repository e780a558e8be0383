/*
 * Records wake-lock acquire and release events in the monitor's location registry. Acquiring
 * registers the info and increments the acquire counter. Releasing finds the first active
 * WakeLockInfo holding the same binder, stamps its end time, copies that time to every record with
 * the same id, and moves it from the active list to the released list.
 */
package app.monitor5;

import android.os.IBinder;

import java.util.Iterator;

import logging.Logger2;

public final class WakeLockTracker {
   public final MonitorConfig monitor;

   public WakeLockTracker(MonitorConfig monitor) {
      this.monitor = monitor;
   }

   public final void releaseWakeLock(IBinder token) {
      Logger2.INSTANCE.i("BatteryMonitor", "onReleaseWakeLock, token = " + token);
      LocationRegistry registry = this.monitor.registry;
      Iterator iterator = registry.active.iterator();

      // first wake lock that was acquired with this token
      AlarmOperation found;
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         AlarmOperation candidate = (AlarmOperation)iterator.next();
         // Binders are compared by reference, and active entries of other AlarmOperation types are
         // skipped.
         if (candidate instanceof WakeLockInfo && ((WakeLockInfo)candidate).binder == token) {
            found = candidate;
            break;
         }
      }

      // A token with no active match is only logged and changes nothing.
      if (found != null) {
         found.endTime = System.currentTimeMillis();
         Iterator records = registry.records.iterator();

         while(records.hasNext()) {
            ChunkResult record = (ChunkResult)records.next();
            // Every record sharing the id gets the end time, not just the first one.
            if (record.id == found.id) {
               record.endTime = found.endTime;
            }
         }

         // The removal happens after iteration has finished, so it does not disturb the iterator
         // above.
         registry.active.remove(found);
         registry.released.add(found);
      }

   }

   public final void acquireWakeLock(WakeLockInfo info) {
      Logger2.INSTANCE.i("BatteryMonitor", "onAcquireWakeLock, tag = " + info.tag + ", scene = " + info.scene + ", token = " + info.binder);
      MonitorConfig monitor = this.monitor;
      monitor.registry.register(info);
      ++monitor.stats.acquireCount;
   }
}
