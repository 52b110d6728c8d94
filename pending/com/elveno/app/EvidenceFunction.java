/*
 * Adapts a two-argument listener to one of three composable helper calls. Invoke treats its first
 * argument as the Compose Composer and its second as a boxed int, then forwards both along with
 * the captured flag, payload, callbacks and flags. The payload is a String for kinds 0 and 1 and
 * an EvidenceUploadDraft for every other kind.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

public final class EvidenceFunction implements functions.EventListener {
    public final int kind;
    public final boolean flag;
    public final Object payload;
    public final functions.UnaryFunction callback;
    public final functions.NoArgFunction action;
    public final int flags;

    /**
     * Always builds kind 2, the only case whose payload is cast to EvidenceUploadDraft.
     */
    public EvidenceFunction(boolean z, EvidenceUploadDraft evidenceUploadDraft, functions.UnaryFunction callback, functions.NoArgFunction action, int i) {
        this.kind = 2;
        this.flag = z;
        this.payload = evidenceUploadDraft;
        this.callback = callback;
        this.action = action;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing here throws if the second argument is null or not an Integer.
        int intValue = ((Integer) obj2).intValue();
        functions.UnaryFunction unaryFunction = this.callback;
        int flags = this.flags;
        boolean flag = this.flag;
        Object payload = this.payload;
        functions.NoArgFunction noArgFunction = this.action;
        switch (this.kind) {
            case 0:
                return MainActivityKt.PostJobScreen$lambda$12$lambda$10(flag, (String) payload, noArgFunction, unaryFunction, flags, composer, intValue);
            case 1:
                return MainActivityKt.JobDetailScreen$lambda$11$lambda$7(flag, (String) payload, noArgFunction, unaryFunction, flags, composer, intValue);
            default:
                // Unlike cases 0 and 1, this target receives the callback before the action.
                return MainActivityKt.JobDetailScreen$lambda$31$lambda$28$lambda$25(flag, (EvidenceUploadDraft) payload, unaryFunction, noArgFunction, flags, composer, intValue);
        }
    }

    public EvidenceFunction(boolean z, String str, functions.NoArgFunction action, functions.UnaryFunction callback, int flags, int kind) {
        this.kind = kind;
        this.flag = z;
        this.payload = str;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }
}
