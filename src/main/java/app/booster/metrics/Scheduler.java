/*
 * Owns two p0<Entry> windows and the three callbacks given to the constructor. primaryWindow is
 * built with 200 and 1048576, and secondaryWindow with 4 and 131072. start sets running and passes
 * a BoosterTask to the timer callback together with the given time. snapshot reads primaryWindow
 * under the instance lock.
 */
package app.booster.metrics;

import com.google.android.gms.internal.ads.p0;

import java.util.ArrayDeque;

import booster.request.MetricReport;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.booster.task3.BoosterTask;
import booster.request.ElapsedRealtimeClockFunction;

public final class Scheduler {
   public final p0<Entry> primaryWindow;
   public final p0<Entry> secondaryWindow;
   public final Function2<Runnable, Long, Unit> timer;
   public final Function2<MetricReport, Long, Unit> clock;
   public final Function2<MetricReport, Exception, Unit> executor;
   public int count;
   public long windowStart;
   public long windowBytes;
   public int windowCount;
   public Long firstSeen;
   public Long lastSeen;
   public boolean running;

   public Scheduler(Function2<Runnable, Long, Unit> timer, Function2<MetricReport, Long, Unit> clock, Function2<MetricReport, Exception, Unit> executor) {
      ElapsedRealtimeClockFunction clockRef = ElapsedRealtimeClockFunction.elapsedRealtimeClockRef;
      this.timer = timer;
      this.clock = clock;
      this.executor = executor;
      this.primaryWindow = new p0<>(200, 1048576L);
      this.secondaryWindow = new p0<>(4, 131072L);
   }

   /** The queue of the pipeline's own health reports (drained first). */
   public p0<Entry> getHealthQueue() {
      return secondaryWindow;
   }

   /** The queue of all other monitor reports. */
   public p0<Entry> getEventQueue() {
      return primaryWindow;
   }

   /** Whether a drain is scheduled or running. */
   public boolean getDraining() {
      return running;
   }

   public final void scheduleDrain(long time) {
      start(time);
   }

   public final void start(long time) {
      // Set before the timer call so that a task firing right away already sees the scheduler as
      // running. The catch block clears the flag again if scheduling throws, then rethrows.
      this.running = true;

      try {
         this.timer.invoke(new BoosterTask(this, 8), time);
      } catch (Exception e) {
         this.running = false;
         throw e;
      }
   }

   /**
    * Calls a(now) on primaryWindow before reading it. It then passes the h deque's size, d, e
    * minus f and g, f, g and d(now) to PendingQueueHealth in that order.
    */
   public final synchronized PendingQueueHealth snapshot(long now) {
      this.primaryWindow.a(now);
      p0<Entry> window = this.primaryWindow;
      long reserved = window.f;
      long pending = window.g;
      return new PendingQueueHealth(((ArrayDeque)window.h).size(), window.d, window.e - reserved - pending, reserved, pending, window.d(now));
   }
}
