/*
 * Bundles eleven captured values so that a three-argument callback can reach
 * MainActivityKt$MainShell$15.onJobDetailsSaved. invoke() casts its arguments to an Integer step,
 * a String and a List, then passes them after all the captured values. There is only one behavior,
 * so no kind selector is kept.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.g_2;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlinx.coroutines.CoroutineScope;

public final class JobShellInvoker implements g_2 {
    public final LocalJob job;
    public final CoroutineScope session;
    public final MutableState first;
    public final SnapshotStateList second;
    public final SnapshotStateList fourth;
    public final MutableState fifth;
    public final SnapshotStateList sixth;
    public final MutableIntState seventh;
    public final NeighborsBackend backend;
    public final Context context;
    public final MutableIntState third;

    public JobShellInvoker(MutableIntState third, MutableIntState seventh, MutableState first, MutableState fifth, SnapshotStateList second, SnapshotStateList fourth, SnapshotStateList sixth, Context context, LocalJob job, NeighborsBackend backend, CoroutineScope session) {
        this.third = third;
        this.seventh = seventh;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.context = context;
        this.job = job;
        this.backend = backend;
        this.session = session;
    }

    @Override
    public final Object invoke(Object location, Object appReference, Object extras) {
        // Unboxing to int throws NullPointerException if the caller passes null, and a non-Integer
        // argument throws ClassCastException. The String and List casts accept null.
        int locationCaptureStep = (Integer) location;
        String appStoreReviewToken = (String) appReference;
        List completedLocationExtraIds = (List) extras;
        LocalJob job = this.job;
        SnapshotStateList locationMapImages = this.sixth;
        MutableIntState locationGpsServices = this.seventh;
        // This argument order, not the constructor's parameter order, decides what the handler
        // receives in each position, so reordering either side must keep the fields aligned with
        // the call.
        return MainActivityKt$MainShell$15.onJobDetailsSaved(job, session, first, backend, context, second, third, fourth, fifth, locationMapImages, locationGpsServices, locationCaptureStep, appStoreReviewToken, completedLocationExtraIds);
    }
}
