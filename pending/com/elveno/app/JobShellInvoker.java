package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.g_2;

import android.content.Context;

import java.util.List;

public final class JobShellInvoker implements g_2 {
    public final LocalJob job;
    public final e4.u session;
    public final d0_2 first;
    public final X.r_2 second;
    public final X.r_2 fourth;
    public final d0_2 fifth;
    public final X.r_2 sixth;
    public final b0_2 seventh;
    public final NeighborsBackend backend;
    public final Context context;
    public final b0_2 third;

    /**
     * Constructor parameter order differs from the order of the forwarding call. For example,
     * third is taken first here but passed eighth below, so match by name, not position.
     */
    public JobShellInvoker(b0_2 third, b0_2 seventh, d0_2 first, d0_2 fifth, X.r_2 second, X.r_2 fourth, X.r_2 sixth, Context context, LocalJob job, NeighborsBackend backend, e4.u session) {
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
        // Null location throws NullPointerException on unboxing. The other two arguments must be a
        // String and a List, or the cast fails.
        int locationCaptureStep = (Integer) location;
        String appStoreReviewToken = (String) appReference;
        List completedLocationExtraIds = (List) extras;
        LocalJob job = this.job;
        X.r_2 locationMapImages = this.sixth;
        b0_2 locationGpsServices = this.seventh;
        return MainActivityKt$MainShell$15.onJobDetailsSaved(job, session, first, backend, context, second, third, fourth, fifth, locationMapImages, locationGpsServices, locationCaptureStep, appStoreReviewToken, completedLocationExtraIds);
    }
}
