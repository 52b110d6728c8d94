package U2

import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates

/** R8 names of the Tink types SecureSessionStore uses. */
typealias a_2 = Aead

typealias c_2 = DeterministicAead

object b_2 {
    @JvmStatic
    fun a(name: String): KeyTemplate = KeyTemplates.get(name)
}
