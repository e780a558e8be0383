/*
 * Records alarm set and cancel requests for a BatteryMonitor, using the queues and stats that the
 * monitor owns. onAlarmSet files each event into a wake-up or a non-wake-up pending queue and
 * bumps counters. onAlarmRemove finds the pending record by its PendingIntent, stamps its end time
 * and moves it to the matching done queue.
 */
package app.monitor5;

import android.app.AlarmManager;
import android.app.PendingIntent;

import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger2;

// 监听并记录所有 Alarm 请求
public final class BatteryAlarmListener {
	public final BatteryMonitor monitor;
	public BatteryAlarmListener(BatteryMonitor monitor) {this.monitor = monitor;}

	public final void onAlarmSet(AlarmEvent event) {
		Logger2 logger2 = Logger2.instance;
		logger2.i("BatteryMonitor", "onAlarmSet, operation = " + event.operation);

		BatteryMonitor monitor = this.monitor;
		AlarmQueues queues = monitor.queues;
		ConcurrentLinkedQueue<AlarmEvent> queue = (ConcurrentLinkedQueue)queues.primaryQueue;
		ConcurrentLinkedQueue<AlarmEvent> otherQueue = (ConcurrentLinkedQueue)queues.otherQueue;

		int type = event.type;
		if(type == AlarmManager.RTC_WAKEUP || type == AlarmManager.ELAPSED_REALTIME_WAKEUP) {
			// 如果能唤醒设备，放在第一组
			if(!queue.contains(event)) {
				queue.add(event);
			}
		} else {
			// 如果不能唤醒设备，放在第二组
			if(!otherQueue.contains(event)) {
				otherQueue.add(event);
			}
		}

		AlarmStats stats = monitor.stats;
		stats.totalCount++;

		if(type == AlarmManager.RTC_WAKEUP || type == AlarmManager.ELAPSED_REALTIME_WAKEUP) {
			stats.primaryCount++;
		} else {
			stats.otherCount++;
		}
	}

	public final void onAlarmRemove(PendingIntent operation) {
		Logger2 logger2 = Logger2.instance;
		logger2.i("BatteryMonitor", "onAlarmRemove, operation = " + operation);

		AlarmQueues queues = monitor.queues;
		ConcurrentLinkedQueue<AlarmRecord> aq0 = (ConcurrentLinkedQueue)queues.primaryQueue;
		ConcurrentLinkedQueue<AlarmRecord> aq1 = (ConcurrentLinkedQueue)queues.otherQueue;
		// The non-wake-up queue is searched first, and the wake-up queue only if nothing matches
		// there. An unknown operation leaves every queue unchanged.
		AlarmRecord alarmEvent = AlarmQueues.find(operation, aq1);
		if(alarmEvent != null) {
			alarmEvent.lastTime = System.currentTimeMillis();
			aq1.remove(alarmEvent);
			((ConcurrentLinkedQueue)queues.otherDoneQueue).add(alarmEvent);
		} else {
			AlarmRecord alarmEvent2 = AlarmQueues.find(operation, aq0);
			if(alarmEvent2 != null) {
				alarmEvent2.lastTime = System.currentTimeMillis();
				aq0.remove(alarmEvent2);
				((ConcurrentLinkedQueue)queues.primaryDoneQueue).add(alarmEvent2);
			}
		}
	}
}
