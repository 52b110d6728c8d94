package com.elveno.app

/** Where a job's payment assurance stands: quoted, held, in the review window, released or disputed. */
enum class AssuranceState { QuotePending, PaymentHeld, ReviewWindow, Released, Disputed }

/** "PaymentHeld" reads "Payment held". */
internal val AssuranceState.label: String get() = readableName(this)

/** An enum constant as people read it: "CompletionPending" becomes "Completion pending". */
internal fun readableName(value: Enum<*>): String =
    value.name.replace(Regex("(?<=.)(?=[A-Z])"), " ").lowercase().replaceFirstChar { it.uppercase() }
