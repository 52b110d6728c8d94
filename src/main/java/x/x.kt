package x

import androidx.compose.foundation.lazy.LazyListScope

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

typealias a_2 = androidx.compose.foundation.lazy.LazyItemScope

typealias f_2 = LazyListScope

typealias n_2 = LazyListScope
