package com.elveno.app

/**
 * The backend base URL, from the system property neighbors.backendUrl (read on each use), or the
 * placeholder https://backend.example.
 */
object BackendUrl {
    val value: String get() = System.getProperty("neighbors.backendUrl", "https://backend.example")
}
