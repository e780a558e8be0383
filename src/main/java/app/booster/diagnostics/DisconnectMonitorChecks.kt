package app.booster.diagnostics

import analytics.TaskRunner
import android.os.Handler
import app.task.TaskRunnable

// The names com.obsator.swtich.CallbackTask (the acceleration stop callback, kind 3) uses for
// DisconnectMonitor's check slots: the stop check is the 1 s foreground check, the timeout check
// the 3 s background check, the pending check its stored reason (the same slots cancelAllChecks clears).

val DisconnectMonitor.handler: Handler
    get() = mainHandler

var DisconnectMonitor.stopCheck: TaskRunnable?
    get() = foregroundCheckTask
    set(value) { foregroundCheckTask = value }

var DisconnectMonitor.timeoutCheck: TaskRunner?
    get() = backgroundCheckTask
    set(value) { backgroundCheckTask = value }

var DisconnectMonitor.pendingCheck: String?
    get() = pendingCheckReason
    set(value) { pendingCheckReason = value }
