// Stand-in for com.google.firebase.messaging.FirebaseMessagingService and RemoteMessage (not on Maven
// Central): the service the push channel delivers new tokens and messages to. On this machine the
// device stand-in or a test plays the push channel by calling onNewToken/onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}

class RemoteMessage(
    val data: Map<String, String>,
    val notification: Notification? = null,
    val messageId: String? = null,
) {
    class Notification(val title: String?, val body: String?)
}
