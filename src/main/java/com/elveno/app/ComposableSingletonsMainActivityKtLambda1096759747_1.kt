/*
 * Holds a stateless composable that shows a fixed note about currency changes updating regional
 * price labels.
 */
package com.elveno.app

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-1096759747`: @Composable () -> Unit = {
    Text(
        text = "Currency changes update marketplace price labels for this region."
    )
}
