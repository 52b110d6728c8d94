/*
 * Passes chat messages to MainShell together with the job, scope, backend, Context, state holders
 * and lists the handler needs. mode is a constructor argument. With 0 the argument is treated as a
 * ChatOutgoingMessage and sendChatMessage is called, and with any other value it is treated as a
 * received ChatMessage and handleChatMessage is called. Both handlers receive the stored objects
 * in the same order, so only the message type and the target differ.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.d_2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class ChatMessageHandler implements d_2 {
    /**
     * Any value other than 0, including negatives, selects the incoming-message branch.
     */
    public final int mode;
    public final LocalJob job;
    public final SnapshotStateList refH;
    public final CoroutineScope clock;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final NeighborsBackend backend;
    public final Context context;
    public final SnapshotStateList refN;
    public final MutableIntState storeO;

    /**
     * mode comes last, and a value that does not match the message type passed later makes invoke
     * throw ClassCastException at the cast.
     */
    public ChatMessageHandler(LocalJob job, SnapshotStateList refH, CoroutineScope clock,
            MutableState stateJ, MutableState stateK, NeighborsBackend backend,
            Context context, SnapshotStateList refN, MutableIntState storeO, int mode) {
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
                SnapshotStateList refN = this.refN;
                return MainActivityKt$MainShell$15.sendChatMessage(job, this.refH, this.clock,
                        this.stateJ, this.stateK, this.backend, context, refN, this.storeO,
                        message);
            }
            default: {
                ChatMessage message = (ChatMessage) raw;
                LocalJob job = this.job;
                Context context = this.context;
                SnapshotStateList refN = this.refN;
                return MainActivityKt$MainShell$15.handleChatMessage(job, this.refH, this.clock,
                        this.stateJ, this.stateK, this.backend, context, refN, this.storeO,
                        message);
            }
        }
    }
}
