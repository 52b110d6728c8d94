/*
 * Closed set of three outcomes; only Failed carries data, the BackendException.
 */
package com.elveno.app

internal sealed class RefreshOutcome {
    object Refreshed : RefreshOutcome()

    object InvalidSession : RefreshOutcome()

    data class Failed(
        val error: BackendException,
    ) : RefreshOutcome()
}
