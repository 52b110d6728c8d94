/*
 * Posts each pushed event as a system notification on one job-updates channel that opens
 * MainActivity with the job id. It also re-emits the event on a shared flow that MainShell
 * collects into its newest-first event list.
 */
package com.elveno.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Shows a pushed event as a system notification and hands it to the open shell for its badges. */
internal object NeighborsNotifications {
    private const val CHANNEL = "neighbors_updates"
    /**
     * No replay: an event emitted while no shell collects is dropped, and with a collector, the
     * emit fails once 16 events wait unread.
     */
    private val received = MutableSharedFlow<BackendNotificationEvent>(extraBufferCapacity = 16)

    /** Events pushed while the app runs. */
    val events: SharedFlow<BackendNotificationEvent> = received

    fun show(context: Context, event: BackendNotificationEvent) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel that already exists changes nothing, so calling this on every event
        // is harmless.
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Job updates", NotificationManager.IMPORTANCE_DEFAULT))
        val open = Intent(context, MainActivity::class.java).putExtra("jobId", event.jobId).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val notification = Notification.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.ic_launcher_monochrome)
            .setContentTitle(event.title)
            .setContentText(event.body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, event.id.hashCode(), open, PendingIntent.FLAG_IMMUTABLE))
            .build()
        manager.notify(event.id.hashCode(), notification)
        received.tryEmit(event)
    }
}
