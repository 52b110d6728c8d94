package com.elveno.app

/** Where a job's payment assurance stands: quoted, held, in the review window, released or disputed. */
enum class AssuranceState { QuotePending, PaymentHeld, ReviewWindow, Released, Disputed }

/** "PaymentHeld" reads "Payment held". */
internal val AssuranceState.label: String get() = name.replace(Regex("(?<=[a-z])(?=[A-Z])"), " ").lowercase().replaceFirstChar { it.uppercase() }
