/*
 * Holds three captured values and feeds them, plus the single invoke argument, to one of six
 * targets selected by kind. The argument's expected type changes with kind. Kinds 0, 2, 4 and the
 * default need a LazyListScope, kind 1 needs a Boolean, and kind 3 needs an EvidenceUploadDraft.
 * The caller must pass the matching type, or the cast inside the branch fails.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.h_2;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class MixedArgDispatch implements V3.d_2 {

    // Selects which captured target handles the call.
    public final int kind;

    // The meaning of each slot depends on kind; see invoke.
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * No types are checked here; first, second and third are cast only when invoke runs. For
     * example, kind 2 expects two Lists and a String, while kind 5 expects two V3.a_2 actions and
     * a BackendWorkerProfile.
     */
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
                LazyListScope LazyRow = (LazyListScope) obj;
                return GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$4.buildCategoryRow((List) this.first, (MutableState) this.second, (MutableState) this.third, LazyRow);
            }
            case 1: {
                // Unboxing a null argument here throws NullPointerException.
                boolean zBooleanValue = (Boolean) obj;
                return MainActivityKt.chatSubmitEvidenceDraft((EvidenceUploadDraft) this.first, (MutableState) this.second, (MutableState) this.third, zBooleanValue);
            }
            case 2: {
                LazyListScope LazyRow2 = (LazyListScope) obj;
                return MainActivityKt$BestThreeWorkersCard$1.buildBestWorkersRow((List) this.first, (List) this.second, (String) this.third, LazyRow2);
            }
            case 3: {
                EvidenceUploadDraft val = (EvidenceUploadDraft) obj;
                return MainActivityKt$ChatScreen$4$1$1$3.submitEvidenceDraft((h_2) this.first, (MutableState) this.second, (MutableState) this.third, val);
            }
            case 4: {
                LazyListScope LazyRow3 = (LazyListScope) obj;
                return MainActivityKt$TopWorkerProfilesCard$1.invokeLazyRow((List) this.first, (String) this.second, (V3.a_2) this.third, LazyRow3);
            }
            // Kind 5 and any other unlisted kind end here.
            default: {
                LazyListScope LazyRow4 = (LazyListScope) obj;
                return GuestMarketplaceScreenKt.workerProfileRow((V3.a_2) this.first, (V3.a_2) this.second, (BackendWorkerProfile) this.third, LazyRow4);
            }
        }
    }
}
