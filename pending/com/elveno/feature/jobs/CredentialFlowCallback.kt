/*
 * Adapts one function object to three uses chosen by kind, with the four stored fields reused for
 * different values depending on which constructor built it. The first constructor keeps the jobs
 * list and its state for building lazy list content. The second keeps a cancellation signal,
 * controller, executor and callback for the credential flows. On invoke, the credential branches
 * either launch HiddenActivity carrying the response's pending intent or post a callback task on
 * an executor. Those callback tasks are posted only when s1.e_2.a(signal) returns false.
 */
package com.elveno.feature.jobs

import F2.e_2
import F2.l_2
import N.d0_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import android.app.PendingIntent
import android.content.Intent
import android.os.CancellationSignal
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import n1.j_2
import s1.b_2
import java.util.concurrent.Executor
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Shared callback: kind 0 builds the jobs list content, kind 1 handles a
 * create-credential result, any other kind handles a sign-in result.
 */
class CredentialFlowCallback private constructor(
    private val kind: Int,
    private val signalOrItems: Any?,
    private val controllerOrState: Any?,
    private val callbackOrJobs: Any?,
    private val executorOrState: Any?,
) : (Any?) -> Any? {

    /**
     * Puts items in signalOrItems and jobs in callbackOrJobs, and fixes kind at 0 so that invoke
     * takes the list-building branch.
     */
    constructor(selectedState: d0_2, jobs: List<*>, otherState: d0_2, items: SnapshotStateList<Any?>) :
        this(0, items, selectedState, jobs, otherState)

    /**
     * The caller picks kind, so passing 0 here would send invoke into the list branch with values
     * its casts cannot accept.
     */
    constructor(
        signal: CancellationSignal?,
        controller: t1.d_2,
        executor: Executor,
        callback: j_2,
        kind: Int,
    ) : this(kind, signal, controller, callback, executor)

    /**
     * The result type must match kind (LazyListScope, e_2 or l_2), or the cast throws ClassCastException.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = result as LazyListScope
                val jobs = callbackOrJobs as List<*>
                // Unpacks the stored values in the order items, selected state, jobs, other state,
                // and returns whatever jobsListContent returns.
                return jobsListContent(
                    signalOrItems as SnapshotStateList<Any?>,
                    controllerOrState as d0_2,
                    jobs,
                    executorOrState as d0_2,
                    scope,
                )
            }
            1 -> {
                val response = result as e_2
                val pendingIntent: PendingIntent? = response.f
                val signal = signalOrItems as CancellationSignal?
                val executor = executorOrState as Executor
                val callback = callbackOrJobs as j_2
                val error = response.g
                // When the response has neither a pending intent nor an error, the only action is
                // posting b_2(callback, 9).
                if (pendingIntent == null && error == null) {
                    if (!s1.e_2.a(signal)) {
                        executor.execute(b_2(callback, 9))
                    }
                } else {
                    val controller = controllerOrState as w1.d_2
                    if (pendingIntent != null) {
                        val intent = Intent(controller.e, HiddenActivity::class.java)
                        // Tags the intent with the create-credential flow name through t1.d_2.a,
                        // using controller.i, before the pending intent is attached.
                        t1.d_2.a(controller.i, intent, "CREATE_PUBLIC_KEY_CREDENTIAL")
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                        try {
                            controller.e.startActivity(intent)
                        } catch (e: Exception) {
                            if (!s1.e_2.a(signal)) {
                                // A launch failure is posted on the controller's own executor g
                                // rather than on the stored executor.
                                controller.g.execute(w1.a_2(controller, 0))
                            }
                        }
                    }
                    // The error is checked even after a launch, so a response carrying both a
                    // pending intent and an n1.f_2 error also reaches the callback.
                    if (error != null) {
                        val exception = X3.a_2.o(error.f, error.g)
                        // Only an n1.f_2 result is forwarded, and any other result falls through
                        // to the check below.
                        if (exception is n1.f_2) {
                            if (s1.e_2.a(signal)) {
                                // Returning here also skips the b_2(callback, 8) fallback below.
                                return Unit
                            }
                            executor.execute(N1.f_2(callback, 19, exception))
                            return Unit
                        }
                    }
                    // Reached with no pending intent only when the error did not map to n1.f_2.
                    if (pendingIntent == null) {
                        if (!s1.e_2.a(signal)) {
                            executor.execute(b_2(callback, 8))
                        }
                    }
                }
                return Unit
            }
            else -> {
                val response = result as l_2
                val signal = signalOrItems as CancellationSignal?
                if (!s1.e_2.a(signal)) {
                    val controller = controllerOrState as x1.a_2
                    val intent = Intent(controller.e, HiddenActivity::class.java)
                    t1.d_2.a(controller.i, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", response.f)
                    try {
                        controller.e.startActivity(intent)
                    } catch (e: Exception) {
                        if (!s1.e_2.a(signal)) {
                            // A sign-in launch failure goes to the stored executor, unlike the
                            // create branch, which uses controller.g.
                            val failure = b_2(callbackOrJobs as j_2, 10)
                            (executorOrState as Executor).execute(failure)
                        }
                    }
                }
                // Every non-list kind returns Unit, and only kind 0 returns a computed result.
                return Unit
            }
        }
    }
}
