package com.elveno.app;

import N.b0_2;
import N.d0_2;

import V3.d_2;

import X.r_2;

import android.content.Context;

import e4.u;

/**
 * Handles chat messages. Mode 0 sends a ChatOutgoingMessage, and any other mode handles an
 * incoming ChatMessage. Both paths pass the same nine captured values in the same order.
 */
public final class ChatMessageHandler implements d_2 {
    public final int mode;
    public final LocalJob job;
    public final r_2 refH;
    public final u clock;
    public final d0_2 stateJ;
    public final d0_2 stateK;
    public final NeighborsBackend backend;
    public final Context context;
    public final r_2 refN;
    public final b0_2 storeO;

    /**
     * mode is taken as given. If a caller passes a nonzero mode where it meant to send, invoke
     * expects a ChatMessage and throws ClassCastException for an outgoing one.
     */
    public ChatMessageHandler(LocalJob job, r_2 refH, u clock,
            d0_2 stateJ, d0_2 stateK, NeighborsBackend backend,
            Context context, r_2 refN, b0_2 storeO, int mode) {
        this.mode = mode;
        this.job = job;
        this.refH = refH;
        this.clock = clock;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.backend = backend;
        this.context = context;
        this.refN = refN;
        this.storeO = storeO;
    }

    @Override
    public final Object invoke(Object raw) {
        switch (mode) {
            case 0: {
                ChatOutgoingMessage message = (ChatOutgoingMessage) raw;
                LocalJob job = this.job;
                Context context = this.context;
                r_2 refN = this.refN;
                return MainActivityKt$MainShell$15.sendChatMessage(job, this.refH, this.clock,
                        this.stateJ, this.stateK, this.backend, context, refN, this.storeO,
                        message);
            }
            default: {
                ChatMessage message = (ChatMessage) raw;
                LocalJob job = this.job;
                Context context = this.context;
                r_2 refN = this.refN;
                return MainActivityKt$MainShell$15.handleChatMessage(job, this.refH, this.clock,
                        this.stateJ, this.stateK, this.backend, context, refN, this.storeO,
                        message);
            }
        }
    }
}
