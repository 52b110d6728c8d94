package P1

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** R8 names of security-crypto's classes that SecureSessionStore inlines. */
typealias b_2 = EncryptedSharedPreferences

typealias c_2 = MasterKey

/** The lock under which MasterKeys makes the master key. */
object d_2 {
    @JvmField
    val a = Any()
}
