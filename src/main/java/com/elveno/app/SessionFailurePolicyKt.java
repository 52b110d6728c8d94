package com.elveno.app;

import J3.o_2;

import q0.c_2;

public final class SessionFailurePolicyKt {
    /**
     * Only a BackendException with status 401 and one of the three listed error codes counts.
     * Every other error, including null, returns false.
     */
    public static final boolean isDefinitiveAuthFailure(Throwable error) {
        if (!(error instanceof BackendException)) {
            return false;
        }
        BackendException backendError = (BackendException) error;
        if (backendError.getStatusCode() != 401) {
            return false;
        }
        return o_2.S((Iterable) c_2.N(new String[]{"invalid_refresh_token", "refresh_token_reused", "session_revoked"}), backendError.getErrorCode());
    }
}
