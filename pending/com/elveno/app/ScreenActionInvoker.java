/*
 * Gives two one-argument handlers a single V3.d_2 shape. Kind 0 fills a LazyListScope with the
 * reservation screen from captured booking lists, a LocalUser and selection callbacks. Kind 1
 * sends a chat message string for a job through MainShell state, scope and backend. All fields are
 * Object so both constructors can reuse them, and invoke() casts each one back by kind.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.f_2;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenActionInvoker implements V3.d_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object job;
    public final Object session;
    public final Object first;
    public final Object backend;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds kind 1. The parameter order matches the sendChatMessage argument order, with backend
     * before second.
     */
    public ScreenActionInvoker(LocalJob job, CoroutineScope session, MutableState first, NeighborsBackend backend, SnapshotStateList second, MutableIntState third, MutableState fourth, SnapshotStateList fifth, MutableIntState sixth) {
        this.kind = 1;
        this.job = job;
        this.session = session;
        this.first = first;
        this.backend = backend;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Builds kind 0. Here sixth, the f_2, comes before fifth, matching the reservationScreen call,
     * so the time selector and the last V3.d_2 must not be swapped.
     */
    public ScreenActionInvoker(ArrayList job, List session, List first, LocalUser second, List backend, V3.d_2 third, V3.d_2 fourth, f_2 sixth, V3.d_2 fifth) {
        this.kind = 0;
        this.job = job;
        this.session = session;
        this.first = first;
        this.second = second;
        this.backend = backend;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                LazyListScope lazyScope = (LazyListScope) value;
                // A wrong argument type, such as a String given to a kind 0 instance, throws
                // ClassCastException at these casts before any handler runs.
                ArrayList selectedBookingServices = (ArrayList) job;
                V3.d_2 selectBookingDate = (V3.d_2) fourth;
                f_2 selectBookingTime = (f_2) sixth;
                return MainActivityKt.reservationScreen(selectedBookingServices, (List) session, (List) first, (LocalUser) second, (List) backend, (V3.d_2) third, selectBookingDate, selectBookingTime, (V3.d_2) fifth, lazyScope);
            }
            default: {
                String message = (String) value;
                LocalJob job = (LocalJob) this.job;
                MutableState fourth = (MutableState) this.fourth;
                SnapshotStateList fifth = (SnapshotStateList) this.fifth;
                return MainActivityKt$MainShell$15.sendChatMessage(job, (CoroutineScope) session, (MutableState) first, (NeighborsBackend) backend, (SnapshotStateList) second, (MutableIntState) third, fourth, fifth, (MutableIntState) sixth, message);
            }
        }
    }
}
