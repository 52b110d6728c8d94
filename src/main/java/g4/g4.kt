package g4

import kotlinx.coroutines.channels.SendChannel

typealias i_2 = SendChannel<Any?>
