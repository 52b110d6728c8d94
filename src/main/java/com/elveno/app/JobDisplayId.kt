@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

/** The short number a job shows after "#": the end of its backend id, or the local id before it has one. */
internal fun jobDisplayId(job: LocalJob): String = (job.remoteId ?: job.id.toString()).takeLast(6).uppercase()
