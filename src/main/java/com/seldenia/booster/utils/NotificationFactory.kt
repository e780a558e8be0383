/*
 * Builds the persistent notification shown while BoosterService runs. On API 26 and later it
 * registers a low-importance channel first, then builds an ongoing notification on that channel.
 */
package com.seldenia.booster.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.seldenia.booster.BoosterService
import com.seldenia.booster.R
import java.util.UUID

object NotificationFactory {
    fun  createServiceNotification(service: BoosterService): Notification {
        val title = service.getString(R.string.huhu_booster_notification_title)
        // From API 26 a notification must name a channel; importance 2 is
        // NotificationManager.IMPORTANCE_LOW, and creating a channel again with the same id does
        // not add a second one.
        val channelId = if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                "${service.packageName}.ServiceNotification",
                "Booster Service",
                2
            )
            ((service.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager)
                .createNotificationChannel(channel)
            channel.id
        } else {
            ""
        }
        val builder = NotificationCompat.Builder(service, channelId)
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
        builder.setContentTitle(title)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        // Only-alert-once keeps re-posts of this notification silent, and ongoing stops the user
        // from swiping it away.
        builder.setOnlyAlertOnce(true)
        builder.setOngoing(true)
        // A fresh random group key on every build keeps each notification out of any shared group.
        builder.setGroup(UUID.randomUUID().toString())
        return builder.build()
    }
}
