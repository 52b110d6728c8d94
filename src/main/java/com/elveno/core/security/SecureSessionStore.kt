/*
 * Sets up an Android KeyStore AES-256-GCM master key, two Tink keysets tied to that key, and an
 * EncryptedSharedPreferences instance, all inside the constructor, so every later call reads and
 * writes through encrypted preferences. Session tokens and the user snapshot are written with
 * commit and throw when the write is not persisted. Per-user onboarding, bootstrap, chat and setup
 * values are written with apply. Per-user values live under a constant prefix followed by the user
 * key, and chat snapshots also carry the job key and a save timestamp.
 */
package com.elveno.core.security

import P1.d_2
import W1.k_2
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.elveno.app.AppUtils
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.DeterministicAeadConfig
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import javax.crypto.KeyGenerator

/**
 * Encrypted preferences, backed by an Android KeyStore master key, for the session tokens and
 * per-user cached state.
 */
class SecureSessionStore(context: Context) {
    /**
     * Assigned only after the KeyStore holds a key under the spec's alias, so it names a key that
     * exists.
     */
    private val masterKey: MasterKey
    /**
     * Encrypting wrapper over the private "neighbors_secure_session" file; every accessor below
     * reads and writes through it.
     */
    private val preferences: SharedPreferences

    init {
        context.applicationContext
        // Purposes 3 is encrypt | decrypt.
        val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        if (spec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        // Each require throws IllegalArgumentException before any key is created, so a spec that
        // drifts from 256-bit GCM with no padding stops construction.
        require(spec.keySize == 256) { "invalid key size, want 256 bits got ${spec.keySize} bits" }
        require(spec.blockModes.contentEquals(arrayOf("GCM"))) {
            "invalid block mode, want GCM got ${spec.blockModes.contentToString()}"
        }
        require(spec.purposes == 3) {
            "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}"
        }
        require(spec.encryptionPaddings.contentEquals(arrayOf("NoPadding"))) {
            "invalid padding mode, want NoPadding got ${spec.encryptionPaddings.contentToString()}"
        }
        // Rejects a spec that requires user authentication with a validity under one second; the
        // spec built above requests no authentication, so this check passes.
        require(!(spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1)) {
            "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
        }
        // Generates the master key once; later instances reuse the stored alias.
        synchronized(d_2.a) {
            // load(null) must run before the AndroidKeyStore can be queried for aliases.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // The alias check and the key generation run under the same lock, so two stores built
            // at once do not both generate a key for the alias.
            if (!keyStore.containsAlias(spec.keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (exception: ProviderException) {
                    // Rewraps the unchecked ProviderException as a GeneralSecurityException,
                    // keeping its message and cause.
                    throw GeneralSecurityException(exception.message, exception)
                }
            }
        }
        val keystoreAlias = spec.keystoreAlias
        masterKey = MasterKey(keystoreAlias, spec)

        // Both Tink configs must be registered before getPrimitive below can build the
        // DeterministicAead and Aead instances.
        DeterministicAeadConfig.register()
        AeadConfig.register()

        // Keyset that encrypts the preference names.
        val appContext = context.applicationContext
        // The AES256_SIV template is deterministic, so the same preference name always encrypts to
        // the same stored name and later lookups can find it.
        val keyKeysetBuilder = k_2()
        keyKeysetBuilder.k = KeyTemplates.get("AES256_SIV")
        if (appContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        keyKeysetBuilder.g = appContext
        keyKeysetBuilder.f = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyKeysetBuilder.h = "neighbors_secure_session"
        val keyMasterKeyUri = AppUtils.concatStrings("android-keystore://", keystoreAlias)
        if (!keyMasterKeyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyKeysetBuilder.i = keyMasterKeyUri
        // a() is called only after the template, context, both names and the URI are set, and its
        // keysetHandle supplies the name primitive.
        val keyKeysetManager = keyKeysetBuilder.a()
        val keyKeysetHandle = keyKeysetManager.keysetHandle

        // Keyset that encrypts the preference values.
        val valueKeysetBuilder = k_2()
        // AES256_GCM is not deterministic, which is enough for values because they are found by
        // their encrypted name, not by their own ciphertext.
        valueKeysetBuilder.k = KeyTemplates.get("AES256_GCM")
        valueKeysetBuilder.g = appContext
        valueKeysetBuilder.f = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueKeysetBuilder.h = "neighbors_secure_session"
        val valueMasterKeyUri = AppUtils.concatStrings("android-keystore://", keystoreAlias)
        if (!valueMasterKeyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueKeysetBuilder.i = valueMasterKeyUri
        val valueKeysetManager = valueKeysetBuilder.a()
        val valueKeysetHandle = valueKeysetManager.keysetHandle

        val deterministicAead = keyKeysetHandle.getPrimitive(DeterministicAead::class.java)
        val aead = valueKeysetHandle.getPrimitive(Aead::class.java)
        // Mode 0 opens the file privately; the wrapper receives the value primitive first and the
        // name primitive second.
        val sharedPreferences = appContext.getSharedPreferences("neighbors_secure_session", 0)
        preferences = EncryptedSharedPreferences(sharedPreferences, aead, deterministicAead)
    }

    /**
     * commit writes synchronously; requirePersisted turns a false result into
     * IllegalStateException, so the caller knows the tokens were stored.
     */
    fun save(accessToken: String, refreshToken: String) {
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .requirePersisted("secure data")
    }

    /**
     * Both getters return null when no token has been saved or after clear.
     */
    fun accessToken(): String? = preferences.getString(KEY_ACCESS_TOKEN, null)
    fun refreshToken(): String? = preferences.getString(KEY_REFRESH_TOKEN, null)

    fun saveUserSnapshot(json: String) {
        preferences.edit()
            .putString(KEY_USER_SNAPSHOT, json)
            .requirePersisted("secure data")
    }
    fun userSnapshot(): String? = preferences.getString(KEY_USER_SNAPSHOT, null)

    /**
     * apply writes in the background and reports no result, so a lost onboarding write is not
     * surfaced to the caller.
     */
    fun saveOnboardingProgress(userKey: String, stepIndex: Int, role: String) {
        preferences.edit()
            .putInt("$KEY_ONBOARDING_STEP_PREFIX$userKey", stepIndex)
            .putString("$KEY_ONBOARDING_ROLE_PREFIX$userKey", role)
            .apply()
    }

    /**
     * Defaults to step 0 for a user with no saved progress.
     */
    fun onboardingStep(userKey: String): Int = preferences.getInt("$KEY_ONBOARDING_STEP_PREFIX$userKey", 0)
    fun onboardingRole(userKey: String): String? = preferences.getString("$KEY_ONBOARDING_ROLE_PREFIX$userKey", null)
    fun clearOnboardingProgress(userKey: String) {
        preferences.edit()
            .remove("$KEY_ONBOARDING_STEP_PREFIX$userKey")
            .remove("$KEY_ONBOARDING_ROLE_PREFIX$userKey")
            .apply()
    }

    /** Stored under a per-user key. */
    fun saveBootstrapSnapshot(userKey: String, json: String) {
        preferences.edit().putString("$KEY_BOOTSTRAP_PREFIX$userKey", json).apply()
    }
    fun bootstrapSnapshot(userKey: String): String? = preferences.getString("$KEY_BOOTSTRAP_PREFIX$userKey", null)

    /** Stores the chat snapshot of one job with its save time; oversized snapshots are rejected. */
    fun saveChatSnapshot(userKey: String, jobKey: String, json: String) {
        // The limit counts UTF-8 bytes, not characters: 300,000 characters of two-byte text make
        // 600,000 bytes and fail with IllegalArgumentException.
        val bytes = json.toByteArray(Charsets.UTF_8)
        require(bytes.size <= MAX_CHAT_SNAPSHOT_BYTES) { "Chat snapshot is too large." }
        // The snapshot and its timestamp are put in one edit, so both are applied together.
        preferences.edit()
            .putString(chatSnapshotKey(userKey, jobKey), json)
            .putLong(chatSnapshotTimeKey(userKey, jobKey), System.currentTimeMillis())
            .apply()
    }

    /** Returns the chat snapshot saved for this user and job, or null. */
    fun chatSnapshot(userKey: String, jobKey: String): String? =
        preferences.getString(chatSnapshotKey(userKey, jobKey), null)

    /** Returns when the chat snapshot was saved, in epoch milliseconds, or 0 when there is none. */
    fun chatSnapshotTime(userKey: String, jobKey: String): Long =
        preferences.getLong(chatSnapshotTimeKey(userKey, jobKey), 0L)

    fun saveUserSetup(userKey: String, locationLabel: String, language: String) {
        preferences.edit()
            .putString("$KEY_SETUP_LOCATION_PREFIX$userKey", locationLabel)
            .putString("$KEY_SETUP_LANGUAGE_PREFIX$userKey", language)
            .apply()
    }

    /**
     * orEmpty keeps both setup getters non-null even when nothing was saved for the user.
     */
    fun setupLocation(userKey: String): String = preferences.getString("$KEY_SETUP_LOCATION_PREFIX$userKey", "").orEmpty()
    fun setupLanguage(userKey: String): String = preferences.getString("$KEY_SETUP_LANGUAGE_PREFIX$userKey", "").orEmpty()

    /** Persists both tokens and the user snapshot in a single commit. */
    fun saveSession(accessToken: String, refreshToken: String, userSnapshot: String) {
        // Same keys as save plus the user snapshot, all put in one edit and checked with the same
        // commit rule.
        preferences.edit()
            .putString(KEY_ACCESS_TOKEN, accessToken)
            .putString(KEY_REFRESH_TOKEN, refreshToken)
            .putString(KEY_USER_SNAPSHOT, userSnapshot)
            .requirePersisted("the secure session")
    }

    /** Removes every stored value. */
    fun clear() {
        // Calls commit directly instead of requirePersisted so the IllegalStateException carries
        // its own message.
        check(preferences.edit().clear().commit()) { "Could not clear the secure session." }
    }

    /**
     * Uses the user key's hashCode, which may be negative: for user "ab" (97*31+98 = 3105) and job
     * "j1" the name is chat_snapshot_3105_j1.
     */
    private fun chatSnapshotKey(userKey: String, jobKey: String): String =
        "$KEY_CHAT_SNAPSHOT_PREFIX${userKey.hashCode()}_$jobKey"

    /**
     * The matching timestamp name for that pair is chat_snapshot_time_3105_j1.
     */
    private fun chatSnapshotTimeKey(userKey: String, jobKey: String): String =
        "$KEY_CHAT_SNAPSHOT_TIME_PREFIX${userKey.hashCode()}_$jobKey"

    /**
     * Extension on the editor so save calls can chain it where apply or commit would go;
     * description only fills the error message.
     */
    private fun android.content.SharedPreferences.Editor.requirePersisted(description: String) {
        check(commit()) { "Could not persist $description." }
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_USER_SNAPSHOT = "user_snapshot"
        const val KEY_ONBOARDING_STEP_PREFIX = "onboarding_step_"
        const val KEY_ONBOARDING_ROLE_PREFIX = "onboarding_role_"
        const val KEY_BOOTSTRAP_PREFIX = "bootstrap_snapshot_"
        const val KEY_CHAT_SNAPSHOT_PREFIX = "chat_snapshot_"
        const val KEY_CHAT_SNAPSHOT_TIME_PREFIX = "chat_snapshot_time_"
        const val KEY_SETUP_LOCATION_PREFIX = "setup_location_"
        const val KEY_SETUP_LANGUAGE_PREFIX = "setup_language_"
        /**
         * Compared against the UTF-8 byte length in saveChatSnapshot.
         */
        const val MAX_CHAT_SNAPSHOT_BYTES = 500_000
    }
}
