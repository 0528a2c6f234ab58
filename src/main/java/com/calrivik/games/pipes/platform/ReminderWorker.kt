/*
 * Runs as WorkManager work that posts one reminder notification; tapping it opens MainActivity.
 * The companion schedules the work as unique periodic work under WORK_NAME. Its first run is
 * delayed to the next occurrence of the chosen time, then it repeats daily. cancel removes it by
 * that same name.
 */
package com.calrivik.games.pipes.platform

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.calrivik.games.pipes.MainActivity
import com.calrivik.games.pipes.R
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

/** The daily reminder: posts a notification that opens the app. */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val context = applicationContext
        val manager = NotificationManagerCompat.from(context)
        // Called on every run; creating a channel whose id already exists does not add a second
        // one.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
        // A PendingIntent must state its mutability on recent Android, and this one needs no
        // changes by the receiver.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle(context.getString(R.string.reminder_title))
            .setContentText(context.getString(R.string.reminder_text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // When the user has turned notifications off, nothing is posted but the run still
        // succeeds.
        if (manager.areNotificationsEnabled()) {
            @Suppress("MissingPermission")
            manager.notify(NOTIFICATION_ID, notification)
        }
        // Success is returned either way, so the periodic work keeps being scheduled.
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "daily_reminder"
        private const val CHANNEL_ID = "daily_reminder"
        private const val NOTIFICATION_ID = 1

        /** Runs the reminder every day at [hour]:[minute]. */
        fun schedule(context: Context, hour: Int, minute: Int) {
            val now = LocalDateTime.now()
            var next = now.toLocalDate().atTime(hour, minute)
            // E.g. at 20:00 with a 19:00 reminder, the next run is tomorrow 19:00, 23 hours away;
            // exactly 19:00 also rolls to tomorrow.
            if (!next.isAfter(now)) next = next.plusDays(1)
            // WorkManager may run periodic work later than this delay, so the time is approximate.
            val request = PeriodicWorkRequestBuilder<ReminderWorker>(1, TimeUnit.DAYS)
                .setInitialDelay(Duration.between(now, next).toMillis(), TimeUnit.MILLISECONDS)
                .build()
            // UPDATE replaces any schedule under the same name, so calling again changes the time
            // instead of adding a second reminder.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
        }
    }
}
