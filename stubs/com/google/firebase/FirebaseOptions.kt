// Stand-in for com.google.firebase.FirebaseOptions (not on Maven Central): the identifiers a Firebase
// app is made with.
package com.google.firebase

class FirebaseOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String?,
    val gaTrackingId: String?,
    val gcmSenderId: String,
    val storageBucket: String?,
    val projectId: String,
)
