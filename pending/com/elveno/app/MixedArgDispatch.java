package com.elveno.app;

import N.d0_2;

import V3.h_2;

import java.util.List;

/**
 * One-argument call whose three captured slots change type with kind. A slot stored with the wrong
 * type throws ClassCastException only when invoked.
 */
public final class MixedArgDispatch implements V3.d_2 {

    // Selects which captured target handles the call.
    public final int kind;

    // The meaning of each slot depends on kind; see invoke.
    public final Object first;

    public final Object second;

    public final Object third;

    public MixedArgDispatch(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                x.n_2 LazyRow = (x.n_2) obj;
                return GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$4.buildCategoryRow((List) this.first, (d0_2) this.second, (d0_2) this.third, LazyRow);
            }
            case 1: {
                // A null Boolean throws NullPointerException on unboxing.
                boolean zBooleanValue = (Boolean) obj;
                return MainActivityKt.chatSubmitEvidenceDraft((EvidenceUploadDraft) this.first, (d0_2) this.second, (d0_2) this.third, zBooleanValue);
            }
            case 2: {
                x.n_2 LazyRow2 = (x.n_2) obj;
                return MainActivityKt$BestThreeWorkersCard$1.buildBestWorkersRow((List) this.first, (List) this.second, (String) this.third, LazyRow2);
            }
            case 3: {
                EvidenceUploadDraft val = (EvidenceUploadDraft) obj;
                return MainActivityKt$ChatScreen$4$1$1$3.submitEvidenceDraft((h_2) this.first, (d0_2) this.second, (d0_2) this.third, val);
            }
            case 4: {
                x.n_2 LazyRow3 = (x.n_2) obj;
                return MainActivityKt$TopWorkerProfilesCard$1.invokeLazyRow((List) this.first, (String) this.second, (V3.a_2) this.third, LazyRow3);
            }
            // Any kind other than 0 to 4 treats first and second as callbacks and third as a
            // BackendWorkerProfile.
            default: {
                x.n_2 LazyRow4 = (x.n_2) obj;
                return GuestMarketplaceScreenKt.workerProfileRow((V3.a_2) this.first, (V3.a_2) this.second, (BackendWorkerProfile) this.third, LazyRow4);
            }
        }
    }
}
