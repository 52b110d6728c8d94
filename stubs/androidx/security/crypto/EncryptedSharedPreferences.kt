// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (security-crypto is only on Google's
// Maven repository): preferences whose names are encrypted with a deterministic AEAD, so that a name is
// found again, and whose values are encrypted with an AEAD bound to their encrypted name.
package androidx.security.crypto

import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import org.json.JSONArray

class EncryptedSharedPreferences(
    private val sharedPreferences: SharedPreferences,
    private val aead: Aead,
    private val deterministicAead: DeterministicAead,
) : SharedPreferences {
    private fun encryptKey(key: String): String =
        Base64.encodeToString(deterministicAead.encryptDeterministically(key.toByteArray(), ByteArray(0)), Base64.NO_WRAP)

    private fun decryptKey(encryptedKey: String): String =
        String(deterministicAead.decryptDeterministically(Base64.decode(encryptedKey, Base64.NO_WRAP), ByteArray(0)))

    private fun encryptValue(encryptedKey: String, value: Any): String {
        val plain = when (value) {
            is String -> "s$value"
            is Int -> "i$value"
            is Long -> "l$value"
            is Float -> "f$value"
            is Boolean -> "b$value"
            is Set<*> -> "S${JSONArray(value)}"
            else -> error("Unsupported preference value ${value::class}")
        }
        return Base64.encodeToString(aead.encrypt(plain.toByteArray(), encryptedKey.toByteArray()), Base64.NO_WRAP)
    }

    private fun decryptValue(encryptedKey: String, stored: Any?): Any? {
        if (stored !is String) return null
        val plain = String(aead.decrypt(Base64.decode(stored, Base64.NO_WRAP), encryptedKey.toByteArray()))
        val text = plain.substring(1)
        return when (plain[0]) {
            's' -> text
            'i' -> text.toInt()
            'l' -> text.toLong()
            'f' -> text.toFloat()
            'b' -> text.toBoolean()
            else -> JSONArray(text).let { array -> List(array.length()) { array.getString(it) }.toSet() }
        }
    }

    private fun read(key: String): Any? = encryptKey(key).let { decryptValue(it, sharedPreferences.all[it]) }

    override fun getAll(): Map<String, *> =
        sharedPreferences.all.entries.associate { (key, value) -> decryptKey(key) to decryptValue(key, value) }

    /**
     * A value stored under another type throws ClassCastException in this stub, where the
     * library's getters return the default instead.
     */
    override fun getString(key: String, defValue: String?): String? = read(key) as String? ?: defValue

    @Suppress("UNCHECKED_CAST")
    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? = read(key) as Set<String>? ?: defValues

    override fun getInt(key: String, defValue: Int): Int = read(key) as Int? ?: defValue

    override fun getLong(key: String, defValue: Long): Long = read(key) as Long? ?: defValue

    override fun getFloat(key: String, defValue: Float): Float = read(key) as Float? ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean = read(key) as Boolean? ?: defValue

    override fun contains(key: String): Boolean = sharedPreferences.contains(encryptKey(key))

    override fun edit(): SharedPreferences.Editor = Editor(sharedPreferences.edit())

    /**
     * Listeners cannot be registered in this stub; the library accepts them and reports changes to
     * them.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        throw UnsupportedOperationException("This app registers no preference listener")

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        throw UnsupportedOperationException("This app registers no preference listener")

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private fun put(key: String, value: Any?) = apply {
            val encryptedKey = encryptKey(key)
            if (value == null) editor.remove(encryptedKey) else editor.putString(encryptedKey, encryptValue(encryptedKey, value))
        }

        override fun putString(key: String, value: String?) = put(key, value)
        override fun putStringSet(key: String, values: Set<String>?) = put(key, values)
        override fun putInt(key: String, value: Int) = put(key, value)
        override fun putLong(key: String, value: Long) = put(key, value)
        override fun putFloat(key: String, value: Float) = put(key, value)
        override fun putBoolean(key: String, value: Boolean) = put(key, value)
        override fun remove(key: String) = put(key, null)
        // As the library's clear does, the keysets stored beside the values stay, so the names written later can be read again.
        override fun clear() = apply { sharedPreferences.all.keys.filterNot { it.startsWith("__androidx_security_crypto_encrypted_prefs_") }.forEach { editor.remove(it) } }
        override fun commit(): Boolean = editor.commit()
        override fun apply() = editor.apply()
    }
}
