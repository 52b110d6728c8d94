/*
 * Stateless composable lambda that emits the fixed What happened? prompt.
 */
package com.elveno.app

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val WhatHappenedLabel: @Composable () -> Unit = {
    Text("What happened?")
}
