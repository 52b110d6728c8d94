package M0

import androidx.compose.ui.text.font.FontWeight

// FontWeight.Companion constants under their R8 names.
object k_2 {
    @JvmField val j = FontWeight.SemiBold
    @JvmField val k = FontWeight.Bold
}
