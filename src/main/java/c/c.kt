package c

import androidx.activity.compose.DefaultActivityContentLayoutParams

/** R8 name of androidx.activity.compose's default content layout parameters. */
object f_2 {
    @JvmField
    val a = DefaultActivityContentLayoutParams
}

/** R8 name of the photo picker's ActivityResultLauncher. */
typealias i_2 = androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest>
