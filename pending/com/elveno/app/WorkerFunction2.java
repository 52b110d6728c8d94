/*
 * Stores the arguments of one of six job or worker row composables and renders the one chosen by
 * kind when invoked with a Composer and an int. Four constructors cover the different argument
 * shapes: two fix kind at 4 or 5, and two take kind from the caller. invoke casts job, value and
 * provider to whatever its branch needs and always passes index and count before the Composer.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.a_2;
import V3.f_2;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class WorkerFunction2 implements f_2 {
    public final int kind;
    // The object slots hold different types depending on kind.
    public final Object job;
    public final int index;
    public final Object value;
    public final Object provider;
    public final int count;

    /**
     * Kind 4: value and provider both hold a_2 values.
     */
    public WorkerFunction2(final LocalJob job, final int index, final int count, final a_2 value, final a_2 provider) {
        super();
        this.kind = 4;
        this.job = job;
        this.index = index;
        this.value = value;
        this.provider = provider;
        this.count = count;
    }

    /**
     * Kind 5: value holds a boxed Integer, which jobSummaryRow receives as is.
     */
    public WorkerFunction2(final LocalJob job, final Integer value, final int index, final a_2 provider, final int count) {
        super();
        this.kind = 5;
        this.job = job;
        this.value = value;
        this.index = index;
        this.provider = provider;
        this.count = count;
    }

    /**
     * Fits shapes that keep a Modifier in provider, as kinds 1 and 3 do. The caller must pick a
     * kind whose casts in invoke match what was stored, or invoke throws ClassCastException.
     */
    public WorkerFunction2(final Object job, final Modifier provider, final Object value, final int index, final int count, final int kind) {
        super();
        this.kind = kind;
        this.job = job;
        this.provider = provider;
        this.value = value;
        this.index = index;
        this.count = count;
    }

    /**
     * Fits shapes that keep a String in value, as kinds 0 and 2 do; in kind 2, provider holds a
     * List.
     */
    public WorkerFunction2(final Object job, final String value, final Object provider, final int index, final int count, final int kind) {
        super();
        this.kind = kind;
        this.job = job;
        this.value = value;
        this.provider = provider;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        switch (kind) {
            // Kind 5 and any kind outside 0 to 4 arrive here, so value must then be an Integer or
            // null.
            default: {
                return MainActivityKt.jobSummaryRow((LocalJob) job, (Integer) value, index, (a_2) provider, count, composer, (int) o2);
            }
            case 4: {
                return MainActivityKt.indexedJobRow((LocalJob) job, index, (a_2) value, (a_2) provider, count, composer, (int) o2);
            }
            case 3: {
                return MainActivityKt.jobConfidenceBadge((JobConfidence) job, (Modifier) provider, (String) value, index, count, composer, (int) o2);
            }
            case 2: {
                return MainActivityKt.assuranceSection((AssuranceState) job, (String) value, (List) provider, index, count, composer, (int) o2);
            }
            case 1: {
                return MainActivityKt.jobCard((LocalJob) job, (Modifier) provider, (a_2) value, index, count, composer, (int) o2);
            }
            case 0: {
                return MainActivityKt.workerProfileRow((LocalWorkerProfile) job, (String) value, (Modifier) provider, index, count, composer, (int) o2);
            }
        }
    }
}
