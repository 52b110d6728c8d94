// Stand-in for androidx.security.crypto.MasterKey (Google's Maven repository only): names the
// AndroidKeyStore key that wraps the preference keysets.
package androidx.security.crypto

import android.security.keystore.KeyGenParameterSpec

class MasterKey(val keyAlias: String, val keyGenParameterSpec: KeyGenParameterSpec?)
