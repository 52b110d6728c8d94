package W1

import android.content.Context
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/** R8 form of Tink's AndroidKeysetManager.Builder: the fields SecureSessionStore sets, then build. */
class k_2 {
    var k: KeyTemplate? = null
    var g: Context? = null
    var f: String? = null
    var h: String? = null
    var i: String? = null

    fun a(): AndroidKeysetManager = AndroidKeysetManager.Builder()
        .withKeyTemplate(k)
        .withSharedPref(g, f, h)
        .withMasterKeyUri(i)
        .build()
}
