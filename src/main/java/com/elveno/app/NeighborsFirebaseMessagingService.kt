package com.elveno.app

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NeighborsFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title ?: message.data["title"] ?: "Neighbors"
        // A message with no body in either the notification or the data payload is ignored.
        val body = message.notification?.body ?: message.data["body"] ?: return
        // Prefers the data payload's id, then the message id, then the current time in
        // milliseconds.
        val id = message.data["notificationId"] ?: message.messageId ?: System.currentTimeMillis().toString()
        val event = BackendNotificationEvent(
            id,
            message.data["jobId"],
            message.data["type"] ?: "UPDATE",
            title,
            body,
            "SENT",
            null,
            null,
        )
        NeighborsNotifications.show(this, event)
    }

    override fun onNewToken(token: String) {
        NeighborsPushRegistration.save(this, token)
    }
}
