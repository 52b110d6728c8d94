/*
 * Holds one service's display data; worker count defaults to zero when omitted.
 */
package com.elveno.app

import androidx.compose.ui.graphics.Color
import m0.f_2

data class HomeService(
    val label: String,
    val icon: f_2,
    val coverRes: Int,
    val color: Color,
    val workerCount: Int = 0,
)
