package com.elveno.app

/** One entry of the local audit trail: who did what to which target. */
data class AuditEvent(val id: Int, val actor: String, val action: String, val target: String)
