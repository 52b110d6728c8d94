package com.elveno.app

/** Where a job's payment assurance stands: quoted, held, in the review window, released or disputed. */
enum class AssuranceState { QuotePending, PaymentHeld, ReviewWindow, Released, Disputed }
