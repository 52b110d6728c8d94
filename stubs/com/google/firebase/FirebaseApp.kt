// Stand-in for com.google.firebase.FirebaseApp (Firebase is not on Maven Central): the process's named
// apps, made once from their options. Only what this app calls.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val name: String, val options: FirebaseOptions) {
    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"

        @JvmField
        val LOCK = Any()

        @JvmField
        val INSTANCES: MutableMap<String, FirebaseApp> = LinkedHashMap()

        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp = synchronized(LOCK) {
            check(DEFAULT_APP_NAME !in INSTANCES) { "FirebaseApp name $DEFAULT_APP_NAME already exists!" }
            FirebaseApp(DEFAULT_APP_NAME, options).also { INSTANCES[DEFAULT_APP_NAME] = it }
        }
    }
}
