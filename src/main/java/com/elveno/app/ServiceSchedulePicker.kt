@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.time.LocalDateTime
import java.util.Locale

/** A date, then a time picker; [onPicked] gets the local "yyyy-MM-dd HH:mm" that scheduleToIsoInstant reads. */
internal fun openServiceSchedulePicker(context: Context, onPicked: (String) -> Unit) {
    val now = LocalDateTime.now()
    DatePickerDialog(context, { _, year, month, day ->
        TimePickerDialog(context, { _, hour, minute ->
            onPicked(String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute))
        }, now.hour, now.minute, true).show()
    }, now.year, now.monthValue - 1, now.dayOfMonth).show()
}
