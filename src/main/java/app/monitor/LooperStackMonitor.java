/*
 * Samples the call stacks of a monitored thread while its looper dispatches a message, and keeps
 * the samples of dispatches that run longer than a threshold. start creates a native stack trace
 * for the thread at most once, launches a sampler thread, starts sampling and binds a handler to a
 * looper shared by all monitors. The dispatch callbacks rely on the trace and handler that start
 * sets. onDispatchStart starts sampling for each dispatch and onDispatchEnd stops it. For slow
 * dispatches, onDispatchEnd then parses the collected samples and posts them, with a copy of the
 * record, to that handler. groupSamples collapses adjacent samples that have equal stacks.
 */
package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.provider.o_2;

import com.tencent.rmonitor.base.thread.suspend.ThreadSuspend;
import com.tencent.rmonitor.base.thread.trace.QuickJavaThreadTrace;
import com.tencent.rmonitor.looper.MonitorInfo;

import base.MonitorBase;
import config.ConfigManager;
import logging.Logger2;
import threads.LooperHolder;
import strings.StringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

public final class LooperStackMonitor extends MonitorBase {

  /**
   * Assigned once in start and kept even when native creation fails. Its f flag is set only when
   * nativeCreate returns a nonzero handle, and it gates each later native start, stop and stack
   * query.
   */
  public QuickJavaThreadTrace threadTrace;
  public MonitorConfig monitorConfig;
  /**
   * Runs posted work on the shared VelleVel_Monitor thread.
   */
  public Handler handler;

  // Merges consecutive samples that share the same stack into one group.
  public static ArrayList groupSamples(LooperStackMonitor monitor, ArrayList list) {
    // Returns null for an empty list. Only adjacent samples merge, so stacks A, A, B, A give three
    // groups.
    if (list.size() > 0) {
      StackGroup group = new StackGroup();
      int index = 0;
      group.startTime = ((StackSample) list.get(0)).timestamp;
      long start = ((StackSample) list.get(0)).timestamp;
      // A group ends where its last sample ends: that sample's timestamp plus durationMicros
      // divided by 1000, truncated. Samples at 100 and 110, both of stack A with 5000 micros,
      // become one group from 100 to 115 with count 2.
      group.endTime = ((StackSample) list.get(0)).durationMicros / 1000L + start;
      group.count = 1;
      group.stack = ((StackSample) list.get(0)).stack;
      group.index = 0;
      ArrayList groups = new ArrayList<>();
      groups.add(group);
      for (int n = 1; n < list.size(); n++) {
        if (((StackSample) list.get(n)).stack.equals(group.stack)) {
          group.count++;
          long sampleStart = ((StackSample) list.get(n)).timestamp;
          group.endTime = ((StackSample) list.get(n)).durationMicros / 1000L + sampleStart;
        } else {
          index++;
          group = new StackGroup();
          group.startTime = ((StackSample) list.get(n)).timestamp;
          long sampleStart = ((StackSample) list.get(n)).timestamp;
          group.endTime = ((StackSample) list.get(n)).durationMicros / 1000L + sampleStart;
          group.count = 1;
          group.stack = ((StackSample) list.get(n)).stack;
          group.index = index;
          groups.add(group);
        }
      }
      return groups;
    }
    return null;
  }

  @Override
  public final void prepare() {
  }

  @Override
  public final void onDispatchEnd(MonitorInfo loopRecord, long endTime, long cost) {
    QuickJavaThreadTrace current = this.threadTrace;
    // Sampling stops at the end of every dispatch, fast or slow, pairing the start in
    // onDispatchStart.
    if (current != null && current.f) {
      Thread traced = current.d;
      if (traced != null && traced.isAlive()) {
        current.nativeStop(current.e);
      }
    }
    if (cost > StackConfig.threshold) {
      // Only dispatches costing more than the configured threshold are recorded; at or below it,
      // nothing is posted.
      recordStackRequest(loopRecord);
      ArrayList list = null;
      QuickJavaThreadTrace quickJavaThreadTrace = this.threadTrace;
      long lastStackRequestTime = loopRecord.getLastStackRequestTime();
      if (quickJavaThreadTrace.f) {
        Thread traced = quickJavaThreadTrace.d;
        if (traced != null && traced.isAlive()) {
          // Fetches the samples taken between the record's last stack request time and the
          // dispatch end.
          String stackTrace = quickJavaThreadTrace.nativeGetStackTrace(
          quickJavaThreadTrace.e, lastStackRequestTime, endTime);
          if (stackTrace != null) {
            list = new ArrayList<>();
            // Samples are separated by '#', their five fields by '%'.
            for(String split : stackTrace.split("#")) {
              String[] fields = split.split("%");
              if(fields != null) {
                // Samples without exactly five fields are skipped silently. A sample with an
                // unparsable number is logged and skipped.
                if(fields.length == 5) {
                  try {
                    StackSample stackSample = new StackSample();
                    stackSample.timestamp = Long.parseLong(fields[0]);
                    stackSample.threadTime = Long.parseLong(fields[1]);
                    stackSample.durationMicros = Long.parseLong(fields[2]);
                    stackSample.cpuTime = Long.parseLong(fields[3]);
                    stackSample.stack = fields[4];
                    list.add(stackSample);
                  } catch(Throwable t) {
                    Logger2.INSTANCE.exception("VelleVel_TStackInfoParser", t);
                  }
                }
              }
            }
            // Sorting uses StackSample's natural ordering, which its Comparable implementation
            // must define.
            Collections.sort(list);
            if (quickJavaThreadTrace.a) {
              stackTrace.substring(stackTrace.lastIndexOf("#") + 1);
            }
          }
        }
      }
      // The record is copied before posting. list stays null when no trace was available, so the
      // posted task can receive null.
      MonitorInfo copy = loopRecord.copy();
      this.handler.post(new o_2(this, copy, list, 7, false));
    }
  }

  @Override
  public final void onDispatchStart(MonitorInfo monitorInfo) {
    QuickJavaThreadTrace current = this.threadTrace;
    if (current != null && current.f) {
      Thread traced = current.d;
      if (traced != null && traced.isAlive()) {
        current.nativeStart(current.e);
      }
    }
  }

  @Override
  public final boolean start(MonitorConfig monitorConfig) {
    if (threadTrace == null) {
      // These defaults apply when the looper_stack settings are not LooperStackOptions: detail on,
      // strict off.
      boolean detail = true;
      boolean strict = false;
      MetricConfig entry = ConfigManager.INSTANCE.getConfig("looper_stack").settings;
      if (entry instanceof LooperStackOptions) {
        LooperStackOptions options = (LooperStackOptions) entry;
        detail = options.detailEnabled;
        strict = options.strictEnabled;
      }
      Thread monitored = this.monitoredThread;
      QuickJavaThreadTrace quickJavaThreadTrace = new QuickJavaThreadTrace();
      quickJavaThreadTrace.a = false;
      quickJavaThreadTrace.b = 0;
      quickJavaThreadTrace.c = 0;
      quickJavaThreadTrace.d = null;
      quickJavaThreadTrace.e = 0L;
      quickJavaThreadTrace.f = false;
      // Creation needs the static g flag, a live monitored thread and a nonzero native thread id;
      // otherwise f stays false.
      if (QuickJavaThreadTrace.g && monitored != null && monitored.isAlive()) {
        try {
          ThreadSuspend suspend = ThreadSuspend.c();
          long threadId = suspend.a_5 && monitored.isAlive() ? suspend.nativeGetThreadId(ThreadUtils.getNativePeer(monitored)) : 0;
          if (0L == threadId) {
            quickJavaThreadTrace.f = false;
            Logger2.INSTANCE.error("VelleVel_ThreadTrace", "NativeGetThreadID error");
          } else if ((quickJavaThreadTrace.e = quickJavaThreadTrace.nativeCreate(ThreadUtils.getNativePeer(monitored), threadId, detail, strict)) != 0L) {
            quickJavaThreadTrace.d = monitored;
            quickJavaThreadTrace.a = detail;
            quickJavaThreadTrace.f = true;
          } else {
            quickJavaThreadTrace.d = null;
            quickJavaThreadTrace.a = false;
            quickJavaThreadTrace.f = false;
          }
        } catch (Throwable t) {
          String[] args = new String[2];
          args[0] = "VelleVel_ThreadTrace";
          quickJavaThreadTrace.f = false;
          Logger2 logger = Logger2.INSTANCE;
          args[1] = StringHelper.concat("nativeCreate faild: ", t);
          logger.error(args);
        }
      }
      // The trace is stored even on failure, so later start calls skip this block.
      threadTrace = quickJavaThreadTrace;
      if (!quickJavaThreadTrace.f) {
        return false;
      }
      Thread traced = quickJavaThreadTrace.d;
      if (traced == null || !traced.isAlive()) {
        return false;
      }
    }
    this.monitorConfig = monitorConfig;
    QuickJavaThreadTrace quickJavaThreadTrace2 = threadTrace;
    // The StackConfig interval is multiplied by 1000 before it is handed to the trace.
    int interval = (int) StackConfig.interval * 1000;
    Thread target = quickJavaThreadTrace2.d;
    if (quickJavaThreadTrace2.f && target != null && target.isAlive()) {
      quickJavaThreadTrace2.b = interval;
      quickJavaThreadTrace2.c = 100;
      // A separate thread, named QST- plus the monitored thread's name, runs GuidQueryTask on the
      // trace.
      Thread thread = new Thread(new GuidQueryTask(quickJavaThreadTrace2, 25));
      thread.setName("QST-" + target.getName());
      thread.start();
    }
    QuickJavaThreadTrace quickJavaThreadTrace3 = threadTrace;
    if (quickJavaThreadTrace3.f) {
      Thread started = quickJavaThreadTrace3.d;
      if (started != null && started.isAlive()) {
        quickJavaThreadTrace3.nativeStart(quickJavaThreadTrace3.e);
      }
    }
    // Double-checked locking makes all monitors share a single VelleVel_Monitor handler thread,
    // created on first use.
    if (LooperHolder.monitorLooper == null) {
      synchronized (LooperHolder.class) {
        if (LooperHolder.monitorLooper == null) {
          HandlerThread handlerThread = new HandlerThread("VelleVel_Monitor");
          handlerThread.start();
          LooperHolder.monitorLooper = handlerThread.getLooper();
        }
      }
    }
    Looper looper = LooperHolder.monitorLooper;
    Intrinsics.checkNotNull(looper);
    // Each start call creates a new Handler on the shared looper.
    this.handler = new Handler(looper);
    return true;
  }

  @Override
  public final void stop() {
    // Only sampling is stopped; the trace and its native handle are kept for a later start.
    QuickJavaThreadTrace current = this.threadTrace;
    if (current != null && current.f) {
      Thread traced = current.d;
      if (traced != null && traced.isAlive()) {
        current.nativeStop(current.e);
      }
    }
  }
}
