/*
 * Captures a backend and three strings and runs one of two NeighborsBackend calls when invoked.
 * The constructor used fixes the kind, because the two overloads differ only in whether the
 * backend or the first string comes first.
 */
package com.elveno.app;

public final class BackendStringThunk implements V3.a_2 {

    // Selects which backend handler runs.
    public final int kind;

    public final NeighborsBackend backend;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    /**
     * Backend-first argument order sets kind 0, which later calls reviewScopeChange3.
     */
    public BackendStringThunk(NeighborsBackend backend, String firstText, String secondText, String thirdText) {
        this.kind = 0;
        this.backend = backend;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * String-first argument order sets kind 1, which later calls communityRequest. Swapping the
     * first two arguments at a call site therefore changes which handler runs.
     */
    public BackendStringThunk(String firstText, NeighborsBackend backend, String secondText, String thirdText) {
        this.kind = 1;
        this.firstText = firstText;
        this.backend = backend;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the strings in the same order: firstText, secondText, thirdText.
        switch (this.kind) {
            case 0:
                String str = this.thirdText;
                return NeighborsBackend.reviewScopeChange3(this.backend, this.firstText, this.secondText, str);
            default:
                return NeighborsBackend.communityRequest(this.backend, this.firstText, this.secondText, this.thirdText);
        }
    }
}
