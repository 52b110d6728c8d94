@file:JvmName("PhoneVerificationDialogKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.mutableStateOf

// IndexedStateFactory kinds 14-16: PhoneVerificationDialog's saveable code, development code and challenge.
fun createOtpState(): Any = mutableStateOf("")

fun createDevOtpState(): Any = mutableStateOf<String?>(null)

fun createChallengeIdState(): Any = mutableStateOf<String?>(null)
