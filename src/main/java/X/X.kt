package X

import androidx.compose.runtime.snapshots.SnapshotStateList

typealias r_2 = SnapshotStateList<Any?>
