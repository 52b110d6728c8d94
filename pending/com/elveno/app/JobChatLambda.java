/*
 * Binds the arguments of one of two MainActivityKt composables so they can be called later through
 * a two-argument invoke with a Composer and a boxed Integer. The first constructor sets kind 0,
 * which goes to workerProfileForm. The second sets kind 1, which goes to inboxConversationCard.
 * The fields job, identity, message and callback are loosely typed so that both argument sets fit,
 * and each case casts them back to its constructor's types.
 */
package com.elveno.app;

import kotlin.Function;

import androidx.compose.runtime.Composer;

import V3.a_2;

import V3.f_2;

import V3.j_2;

import java.util.List;

public final class JobChatLambda implements f_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object job;
    public final Object identity;
    public final Object message;
    public final boolean enabled;
    public final String text;
    public final a_2 onSend;
    public final Function callback;
    public final int count;

    /**
     * Here message holds a List and callback a j_2, which case 0 casts back as onSave. text and
     * enabled reach workerProfileForm in that order.
     */
    public JobChatLambda(LocalUser job, LocalWorkerProfile identity, List message, String text, boolean enabled, a_2 onSend, j_2 callback, int count) {
        this.kind = 0;
        this.job = job;
        this.identity = identity;
        this.message = message;
        this.text = text;
        this.enabled = enabled;
        this.onSend = onSend;
        this.callback = callback;
        this.count = count;
    }

    /**
     * Here callback holds an a_2, and inboxConversationCard takes enabled before text, the reverse
     * of case 0.
     */
    public JobChatLambda(LocalJob job, WorkIdentity identity, ChatMessage message, boolean enabled, String text, a_2 onSend, a_2 callback, int count) {
        this.kind = 1;
        this.job = job;
        this.identity = identity;
        this.message = message;
        this.enabled = enabled;
        this.text = text;
        this.onSend = onSend;
        this.callback = callback;
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                j_2 onSave = (j_2) callback;
                int geocoder = count;
                return MainActivityKt.workerProfileForm((LocalUser) job, (LocalWorkerProfile) identity, (List) message, text, enabled, onSend, onSave, geocoder, $composer, $changed);
            }
            // Every kind other than 0 comes here, and only the second constructor produces one,
            // namely 1.
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                a_2 onOpen = (a_2) callback;
                int onOpen2 = count;
                return MainActivityKt.inboxConversationCard((LocalJob) job, (WorkIdentity) identity, (ChatMessage) message, enabled, text, onSend, onOpen, onOpen2, $composer, $changed);
            }
        }
    }
}
