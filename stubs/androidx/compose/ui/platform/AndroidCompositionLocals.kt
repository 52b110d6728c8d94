// Stand-in for the Android-only LocalContext of androidx.compose.ui.platform; the device stand-in
// provides the running activity.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
