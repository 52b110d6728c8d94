/*
 * Merges into the AuthScreenKt facade class. AuthScreenContent reruns AuthScreen through runOn
 * with the caller's composer and falls back to Modifier when none is given. The handlers clean the
 * input before they write the phone and code state.
 */
@file:JvmName("AuthScreenKt")
@file:JvmMultifileClass
@file:Suppress("ClassName")

package com.elveno.feature.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.elveno.app.runOn

// ScreenLambda kind 0: AuthScreen's restart lambda.
fun AuthScreenContent(onAuthenticated: V3.a_2, modifier: Modifier?, changed: Int, default: Int, composer: Composer?, force: Int): Any =
    runOn(composer, changed) { AuthScreen({ onAuthenticated() }, modifier ?: Modifier) }

// AuthStringHandler: the phone and code fields of AuthScreen.
internal object `AuthScreenKt$AuthScreen$1$1` {
    /**
     * Keeps the first 16 characters and lets any character through.
     */
    @JvmStatic fun `AuthScreen$lambda$3$lambda$0`(phone: MutableState<Any?>, value: String): Any { phone.value = value.take(16); return Unit }
    /**
     * Drops non-digits first and then keeps six, so "12a3456789" becomes "123456".
     */
    @JvmStatic fun `AuthScreen$lambda$7$lambda$6`(otp: MutableState<Any?>, value: String): Any { otp.value = value.filter(Char::isDigit).take(6); return Unit }
}
