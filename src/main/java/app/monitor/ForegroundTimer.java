/*
 * Splits elapsed wall-clock time into foreground and background totals by listening for app state
 * changes, and prepares a ReportState with app, process, device and id details. Each switch first
 * charges the time since lastSwitchTime to the state that was active, then records the new state;
 * totalTime gathers both. The constructor also ensures one shared monitor HandlerThread exists,
 * builds a handler on its looper, and reads the battery_metric interval into a static field and
 * into the report state.
 */
package app.monitor;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.HandlerThread;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.ConfigHolder;
import app.holder.MultiTypeHolder;
import app.id.IdGenerator;
import app.lifecycle.ActivityCallbacks;
import lifecycle.AppStatusHelper;
import app.report.ExitReport;
import app.settings.ConfigManager;
import threads.LooperHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTimer implements ActivityCallbacks {
   public boolean running;
   public int stateCode;
   public long lastSwitchTime;
   public long foregroundTime;
   public long backgroundTime;
   public BatteryManager batteryManager;
   public long totalTime;
   public final app.holder.MultiTypeHolder taskQueue;
   public final ReportState state;
   public final IntentFilter batteryFilter;
   public final androidx.appcompat.app.f handler;
   public ExitReport reporter;
   public static int batteryInterval = 1;

   @Override
   public final void onForeground() {
      // Accumulating before changing stateCode charges the finished interval to the old state. For
      // example, with stateCode 2, lastSwitchTime 1000 and now 4000, backgroundTime grows by 3000
      // before stateCode becomes 1.
      this.accumulateTime(System.currentTimeMillis());
      this.stateCode = 1;
   }

   @Override
   public final void onBackground() {
      this.accumulateTime(System.currentTimeMillis());
      this.stateCode = 2;
   }

   @Override
   public final void onActivityCreated(Activity createdActivity) {
   }

   @Override
   public final void onActivityStarted(Activity startedActivity) {
   }

   @Override
   public final void onActivityResumed(Activity resumedActivity) {
   }

   @Override
   public final void onActivityPaused(Activity pausedActivity) {
   }

   @Override
   public final void onActivityStopped(Activity stoppedActivity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity savingActivity) {
   }

   @Override
   public final void onActivityDestroyed(Activity destroyedActivity) {
   }

   public final void accumulateTime(long currentTime) {
      // stateCode 1 is treated as foreground time here; onBackground sets 2.
      if (this.stateCode == 1) {
         this.foregroundTime = currentTime - this.lastSwitchTime + this.foregroundTime;
         // Adds just the last interval, so slices of 10 then 5 give a total of 10 then 15.
         this.totalTime += currentTime - this.lastSwitchTime;
      } else {
         // Any stateCode other than 1 is counted as background time.
         this.backgroundTime = currentTime - this.lastSwitchTime + this.backgroundTime;
         this.totalTime += currentTime - this.lastSwitchTime;
      }

      // Moving lastSwitchTime forward makes the next call count only the time after this one.
      this.lastSwitchTime = currentTime;
   }

   public ForegroundTimer() {
      this.batteryManager = null;
      this.foregroundTime = 0L;
      this.totalTime = 0L;
      this.backgroundTime = 0L;
      ReportState reportState = new ReportState();
      reportState.id = "";
      reportState.processName = "";
      reportState.appVersion = "";
      reportState.deviceModel = "";
      reportState.records = new JSONArray();
      reportState.commonInfo = new JSONObject();
      reportState.reportCount = 0;
      reportState.interval = 5;
      reportState.startLevel = 0.0F;
      reportState.endLevel = 0.0F;
      reportState.startTime = 0L;
      reportState.endTime = 0L;
      this.state = reportState;
      this.taskQueue = new MultiTypeHolder(14);
      this.reporter = null;
      // Double-checked lock so only one "VelleVel_Monitor" thread is created, shared by every
      // instance.
      if (LooperHolder.monitorLooper == null) {
         synchronized (LooperHolder.class) {
            if (LooperHolder.monitorLooper == null) {
               HandlerThread ht = new HandlerThread("VelleVel_Monitor");
               ht.start();
               LooperHolder.monitorLooper = ht.getLooper();
            }
         }
      }

      // Throws if the shared looper is still null, so the handler below is never built on a null
      // looper.
      Intrinsics.checkNotNull(LooperHolder.monitorLooper);
      this.handler = new androidx.appcompat.app.f(this, LooperHolder.monitorLooper, 2);
      this.batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
      // The field is static, so each new instance overwrites it for all instances. Anything below
      // 1, such as 0, is raised to 1 before it is copied into state.interval.
      batteryInterval = ConfigManager.INSTANCE.getConfig("battery_metric").interval;
      if (batteryInterval < 1) {
         batteryInterval = 1;
      }

      AppStatusHelper.register(this);
      if (AppStatusHelper.isForeground()) {
         this.stateCode = 1;
      } else {
         this.stateCode = 2;
      }

      // Starting lastSwitchTime here makes the first switch measure time from construction;
      // stateCode was chosen just above from the current foreground status.
      this.lastSwitchTime = System.currentTimeMillis();
      String curProcessName = ConfigHolder.INSTANCE.processName;
      this.state.appVersion = Utils.getAppVersion(ConfigHolder.application);
      this.state.processName = Utils.processName;
      // Each instance gets a fresh id from IdGenerator and starts with a reportCount of 0.
      this.state.id = IdGenerator.newId();
      this.state.interval = batteryInterval;
      this.state.reportCount = 0;
      this.state.deviceModel = DeviceRegistry.getInstance().getDeviceModel();
      this.state.commonInfo = CommonInfo.getInstance().toJson();
   }
}
