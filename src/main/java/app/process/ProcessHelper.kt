/*
 * Describes the processes that run under this app's uid as ProcessInfo records built with
 * ProcessInfoBuilder. getCurrentProcess searches the list from getSameUidProcesses for its own
 * pid, and if the pid is not listed it builds a record from the pid and the platform's process
 * name. Every record gets bits 1, 2 and 4 ORed into setFlags next to its name, pid, importance and
 * defaultProcess values.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import app.processinfo.ProcessInfo
import app.processinfo.ProcessInfoBuilder
import app.processinfo.ProcessInfoImpl

/**
 * Helpers for describing the running processes of this app.
 */
object ProcessHelper {
    fun getCurrentProcess(context: Context): ProcessInfo {
        val my: Int = Process.myPid()
        // If the own pid is missing from the same-uid list, a fallback record is built instead.
        return getSameUidProcesses(context).find { (it as ProcessInfoImpl).pid == my } ?: run {
            val sdk = Build.VERSION.SDK_INT
            // The name comes from Process.myProcessName above SDK 33 and from
            // Application.getProcessName from P through 33. Below P it is an empty string. The
            // fallback record has importance 0 and defaultProcess false.
            val processName = if (sdk > 33) {
                Process.myProcessName()
            } else if (sdk >= Build.VERSION_CODES.P) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            val builder = ProcessInfoBuilder()
            builder.processName = processName
            builder.pid = my
            val flags = (builder.setFlags.toInt() or 1).toByte()
            builder.importance = 0
            builder.defaultProcess = false
            builder.setFlags = (flags.toInt() or 2 or 4).toByte()
            builder.build()
        }
    }

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {
        val my = context.applicationInfo.uid
        val name = context.applicationInfo.processName
        // A missing ActivityManager or a null process list gives an empty result. Null entries are
        // dropped, and only processes with this app's uid are kept.
        val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses.orEmpty().filterNotNull()
        val sameUid = processes.filter { it.uid == my }
        val result = ArrayList<ProcessInfo>(sameUid.size)
        for (info in sameUid) {
            val builder = ProcessInfoBuilder()
            // A listed process with a null name throws instead of being skipped.
            val processName = info.processName ?: throw NullPointerException("Null processName")
            builder.processName = processName
            builder.pid = info.pid
            val flags = (builder.setFlags.toInt() or 1).toByte()
            builder.importance = info.importance
            builder.setFlags = (flags.toInt() or 2).toByte()
            // The record is marked as the default process only when its name equals the
            // application's own processName.
            builder.defaultProcess = processName == name
            builder.setFlags = (builder.setFlags.toInt() or 4).toByte()
            result.add(builder.build())
        }
        return result
    }
}
