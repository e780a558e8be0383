/*
 * Attaches this object as a frame-metrics listener to each activity's window while the activity is
 * started, and detaches it on stop or destroy. The windows map, keyed by activity hash code, stops
 * the same activity from being registered twice. Frame callbacks arrive on the supplied handler.
 * When enabled, each callback copies the frame's metrics into one shared buffer and passes that
 * buffer to the listener if the listener is active.
 */
package app.monitor5;

import android.app.Activity;
import android.os.Handler;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import com.bumptech.glide.f;
import logging.Logger2;

public final class FrameMetricsWatcher extends LifecycleCallbacks2 implements Window.OnFrameMetricsAvailableListener {
   public final FrameMetricsListener listener;
   /**
    * Keys are autoboxed activity hash codes and values are weak references, so an entry here means
    * this watcher was added to that window.
    */
   public final HashMap windows = new HashMap();
   /**
    * A single buffer is reused for every frame, so a consumer that keeps it sees later frames
    * overwrite its contents.
    */
   public final MetricsBuffer buffer = new MetricsBuffer();
   /**
    * Starts false, so frames are ignored until another part of the program enables the watcher.
    */
   public boolean enabled = false;
   public final Handler handler;

   public FrameMetricsWatcher(FrameMetricsListener listener, Handler handler) {
      this.listener = listener;
      this.handler = handler;
   }

   public final void watchActivity(Activity activity) {
      if (activity != null) {
         int hashCode = activity.hashCode();
         // Skips activities already registered. After onStop has removed the entry, the next
         // onStart registers the activity again.
         if ((WeakReference)this.windows.get(hashCode) == null) {
            this.windows.put(hashCode, new WeakReference(activity));

            try {
               // If adding fails, the error is logged but the map entry stays, so later calls
               // treat the activity as already watched.
               activity.getWindow().addOnFrameMetricsAvailableListener(this, this.handler);
            } catch (Throwable error) {
               Logger2.INSTANCE.logThrowable("VelleVel_FrameMetricsWatcher", "addListener", error);
            }
         }
      }

   }

   public final void unwatchActivity(Activity activity) {
      if (activity != null && !this.windows.isEmpty()) {
         int hashCode = activity.hashCode();
         // The listener is removed only for activities that watchActivity recorded.
         if ((WeakReference)this.windows.remove(hashCode) != null) {
            this.removeListener(activity);
         }
      }

   }

   public final void removeListener(Activity activity) {
      if (activity != null) {
         try {
            activity.getWindow().removeOnFrameMetricsAvailableListener(this);
         } catch (Throwable error) {
            Logger2.INSTANCE.logThrowable("VelleVel_FrameMetricsWatcher", "removeListenerInner", error);
         }
      }

   }

   @Override
   public final void onDestroy(Activity activity) {
      this.unwatchActivity(activity);
   }

   public final void onFrameMetricsAvailable(Window window, FrameMetrics metrics, int dropCount) {
      // dropCount is the number of frames dropped since the previous callback.
      if (Logger2.debugEnabled && dropCount > 0) {
         Logger2.INSTANCE.v("VelleVel_FrameMetricsWatcher", f.d("onFrameMetricsAvailable dropCount: ", dropCount));
      }

      if (this.enabled && metrics != null) {
         this.buffer.update(metrics);
         MetricsConsumer consumer = this.listener;
         // The buffer is updated even when the consumer is missing or inactive.
         if (consumer != null && consumer.active) {
            MetricsBuffer current = this.buffer;
            if (current != null) {
               consumer.handleMetrics(current);
            }
         }
      }

   }

   @Override
   public final void onStart(Activity activity) {
      this.watchActivity(activity);
   }

   @Override
   public final void onStop(Activity activity) {
      this.unwatchActivity(activity);
   }
}
