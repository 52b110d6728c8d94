package w0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField val a = ContentScale.Crop
}
