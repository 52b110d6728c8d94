@file:JvmName("ProductionAuthScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.compose.runtime.mutableStateOf

// IndexedStateFactory kinds 17-24: ProductionAuthScreen's form states. The screen keeps no password;
// createPasswordState seeds an empty field like the others.
fun createEmailState(): Any = mutableStateOf("")

fun createPasswordState(): Any = mutableStateOf("")

fun createNameState(): Any = mutableStateOf("")

fun createCodeState(): Any = mutableStateOf("")

fun createLoadingState(): Any = mutableStateOf(false)

fun createErrorState(): Any = mutableStateOf<String?>(null)

fun createNoticeState(): Any = mutableStateOf<String?>(null)

fun createModeState(): Any = mutableStateOf(AuthenticationMode.Choose)
