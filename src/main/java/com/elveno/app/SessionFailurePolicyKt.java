/*
 * Decides whether an error ends the session. It returns true only for a BackendException with
 * status 401 whose error code is invalid_refresh_token, refresh_token_reused or session_revoked. A
 * 401 with another code, a 500 or a null error returns false.
 */
package com.elveno.app;

import kotlin.collections.CollectionsKt;

public final class SessionFailurePolicyKt {
    public static final boolean isDefinitiveAuthFailure(Throwable error) {
        if (!(error instanceof BackendException)) {
            return false;
        }
        BackendException backendError = (BackendException) error;
        if (backendError.getStatusCode() != 401) {
            return false;
        }
        return CollectionsKt.contains(CollectionsKt.listOf("invalid_refresh_token", "refresh_token_reused", "session_revoked"), backendError.getErrorCode());
    }
}
