/*
 * Models the signed-in session and converts a user between three forms: the backend's, the
 * on-device setup and a cached JSON string. A backend user becomes a LocalUser through
 * toLocalUser. withStoredSetup then overlays the setup location and language that
 * SecureSessionStore keeps under setupKey. needsOnboarding judges the merged result, so it should
 * run after that overlay. toCacheJson and localUserFromCacheJson round-trip a LocalUser, and the
 * reader returns null for any string it cannot parse.
 */
package com.elveno.app

import android.content.Context
import com.elveno.core.security.SecureSessionStore
import org.json.JSONObject

/** The signed-in session: both tokens, the local user and whether onboarding is still owed. */
data class AppSession(
    val accessToken: String,
    val refreshToken: String,
    val user: LocalUser,
    val needsOnboarding: Boolean = false,
)

/** A user without a name or a service location has not finished onboarding; an admin account has no setup to do. */
fun LocalUser.needsOnboarding(): Boolean = accountRole != UserRole.Admin && (name.isBlank() || setupLocation.isBlank())

/**
 * The extension and this plain function would both compile to needsOnboarding(LocalUser) on the
 * JVM, so a distinct JVM name avoids the signature clash.
 */
@JvmName("userNeedsOnboarding")
fun needsOnboarding(user: LocalUser): Boolean = user.needsOnboarding()

/**
 * Region name and currency come from the entry in regions whose id equals regionId. With no match,
 * region shows the raw regionId (or empty), regionId falls back to "ae-dxb" and currency to "AED";
 * avatarUrl defaults to the backend's own value but callers may pass another.
 */
fun BackendUser.toLocalUser(regions: List<BackendRegion> = emptyList(), avatarUrl: String? = this.avatarUrl): LocalUser {
    /**
     * A role string that yields no UserRole becomes Customer.
     */
    val role = role.toUserRoleOrNull() ?: UserRole.Customer
    val region = regions.firstOrNull { it.id == regionId }
    return LocalUser(
        name = displayName,
        phone = phoneE164.orEmpty(),
        role = role,
        region = region?.displayName ?: regionId.orEmpty(),
        phoneVerified = phoneVerified,
        regionId = regionId ?: "ae-dxb",
        currency = region?.currency ?: "AED",
        backendId = id,
        avatarUri = avatarUrl,
    )
}

/** Keeps the experience (customer or worker) the user was in, when there was one. */
fun LocalUser.withActiveMode(activeRole: UserRole?): LocalUser = if (activeRole == null) this else copy(role = activeRole)

/** The key this user's on-device setup is stored under. */
fun LocalUser.setupKey(): String = backendId ?: phone.ifBlank { name }

/**
 * Same JVM signature clash as userNeedsOnboarding, resolved the same way.
 */
@JvmName("userSetupKey")
fun setupKey(user: LocalUser): String = user.setupKey()

/**
 * A stored value replaces the user's only when it is non-blank: a stored location "" with an
 * existing location "Marina" keeps "Marina".
 */
fun LocalUser.withStoredSetup(store: SecureSessionStore): LocalUser = copy(
    setupLocation = store.setupLocation(setupKey()).ifBlank { setupLocation },
    language = store.setupLanguage(setupKey()).ifBlank { language },
)

fun createSecureSessionStore(context: Context): SecureSessionStore = SecureSessionStore(context)

/**
 * JSONObject.put with a null value removes the key, so a null backendId or avatarUri is simply
 * absent from the JSON, which the reader's has() checks depend on.
 */
fun LocalUser.toCacheJson(): String = JSONObject()
    .put("name", name)
    .put("phone", phone)
    .put("role", role.name)
    .put("region", region)
    .put("phoneVerified", phoneVerified)
    .put("accountRole", accountRole.name)
    .put("regionId", regionId)
    .put("currency", currency)
    .put("backendId", backendId)
    .put("avatarUri", avatarUri)
    .put("setupLocation", setupLocation)
    .put("language", language)
    .toString()

/**
 * A missing required key or a role name that is no UserRole constant throws inside runCatching,
 * giving null rather than a partial user; phoneVerified defaults to false and setupLocation and
 * language to "" when absent.
 */
fun localUserFromCacheJson(json: String): LocalUser? = runCatching {
    val cached = JSONObject(json)
    LocalUser(
        name = cached.getString("name"),
        phone = cached.getString("phone"),
        role = UserRole.valueOf(cached.getString("role")),
        region = cached.getString("region"),
        phoneVerified = cached.optBoolean("phoneVerified"),
        accountRole = UserRole.valueOf(cached.getString("accountRole")),
        regionId = cached.getString("regionId"),
        currency = cached.getString("currency"),
        backendId = cached.optString("backendId").takeIf { cached.has("backendId") },
        avatarUri = cached.optString("avatarUri").takeIf { cached.has("avatarUri") },
        setupLocation = cached.optString("setupLocation"),
        language = cached.optString("language"),
    )
}.getOrNull()
