@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

/** The short number people quote for a job: the end of its backend id in capitals, or its local id before it has one. */
internal fun jobDisplayId(job: LocalJob): String = job.remoteId?.takeLast(6)?.uppercase() ?: job.id.toString()

@JvmName("jobDisplayIdOf") internal fun LocalJob.jobDisplayId(): String = jobDisplayId(this)
