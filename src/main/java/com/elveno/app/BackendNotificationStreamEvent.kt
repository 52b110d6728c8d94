/*
 * Closed set of stream messages, either a full list of notifications or a single newly received
 * one.
 */
package com.elveno.app

sealed class BackendNotificationStreamEvent {
    data class Snapshot(val notifications: List<BackendNotificationEvent>) : BackendNotificationStreamEvent()
    data class NotificationReceived(val notification: BackendNotificationEvent) : BackendNotificationStreamEvent()
}
