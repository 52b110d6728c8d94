/*
 * Captures sixteen values for one of three list contents, chosen by kind. Kind 0 goes to
 * MainActivityKt.customerWorkerSearchContent, kind 1 to
 * GuestMarketplaceScreenKt.guestMarketplaceScreen, and kind 2 to
 * ProductionAuthScreenKt.productionAuthScreen. Each constructor fixes its kind and stores all
 * sixteen of its arguments. In every case the matching call passes the fields in exactly that
 * constructor's parameter order, with the LazyListScope appended last. A constructor and its case
 * therefore have to change together, and swapping two parameters of the same type would compile
 * but pass values to the wrong slots. invoke returns whatever the chosen method returns.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

import V3.a_2;

import V3.d_2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Hands its single LazyListScope argument, as the last parameter, to one of three screen contents. The
 * field names do not indicate what a field holds. That depends on the constructor, and the
 * matching case casts each field back.
 */
public final class ScreenWiringLambda implements d_2 {
    // Selects which screen content this lambda forwards to.
    public final int kind;
    public final Object itemsA;
    public final Object callbackA;
    public final MutableState onA;
    public final a_2 actionC;
    public final MutableState onB;
    public final Object backend;
    public final Object client;
    public final Object onC;
    public final Object onD;
    public final Object onE;
    public final Object onF;
    public final Object onG;
    public final Object listA;
    public final Object callbackH;
    public final Object backendB;
    public final Object textValue;

    /**
     * Kind 0 layout: eight arguments are lists, seven List values plus the ArrayList in listA. onG
     * holds the LocalUser, textValue a String, actionC an a_2, and callbackA, callbackH and
     * backendB the three d_2 handlers.
     */
    public ScreenWiringLambda(List itemsA, List backend, List client, List onC, List onD, LocalUser onG, MutableState onA, List onE, a_2 actionC, ArrayList listA, MutableState onB, d_2 callbackA, d_2 callbackH, List onF, String textValue, d_2 backendB) {
        this.kind = 0;
        this.itemsA = itemsA;
        this.backend = backend;
        this.client = client;
        this.onC = onC;
        this.onD = onD;
        this.onG = onG;
        this.onA = onA;
        this.onE = onE;
        this.actionC = actionC;
        this.listA = listA;
        this.onB = onB;
        this.callbackA = callbackA;
        this.callbackH = callbackH;
        this.onF = onF;
        this.textValue = textValue;
        this.backendB = backendB;
    }

    /**
     * Kind 1 layout: listA and itemsA hold lists, actionC an a_2, client the BackendRegion,
     * callbackH the CoroutineScope and backendB the NeighborsBackend. Every other field, including
     * callbackA and textValue, holds a MutableState.
     */
    public ScreenWiringLambda(ArrayList listA, List itemsA, MutableState onA, a_2 actionC, MutableState onB, MutableState backend, BackendRegion client, MutableState onC, MutableState onD, MutableState onE, MutableState onF, MutableState onG, MutableState callbackA, CoroutineScope callbackH, NeighborsBackend backendB, MutableState textValue) {
        this.kind = 1;
        this.listA = listA;
        this.itemsA = itemsA;
        this.onA = onA;
        this.actionC = actionC;
        this.onB = onB;
        this.backend = backend;
        this.client = client;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.onF = onF;
        this.onG = onG;
        this.callbackA = callbackA;
        this.callbackH = callbackH;
        this.backendB = backendB;
        this.textValue = textValue;
    }

    /**
     * Kind 2 layout: itemsA holds the CoroutineScope and callbackA a d_2. backend and client hold
     * the NeighborsBackend and CredentialAuthClient, and actionC an a_2. The remaining eleven
     * fields hold MutableState values.
     */
    public ScreenWiringLambda(CoroutineScope itemsA, d_2 callbackA, NeighborsBackend backend, CredentialAuthClient client, MutableState onA, MutableState onB, a_2 actionC, MutableState onC, MutableState onD, MutableState onE, MutableState onF, MutableState onG, MutableState listA, MutableState callbackH, MutableState backendB, MutableState textValue) {
        this.kind = 2;
        this.itemsA = itemsA;
        this.callbackA = callbackA;
        this.backend = backend;
        this.client = client;
        this.onA = onA;
        this.onB = onB;
        this.actionC = actionC;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.onF = onF;
        this.onG = onG;
        this.listA = listA;
        this.callbackH = callbackH;
        this.backendB = backendB;
        this.textValue = textValue;
    }

    @Override
    public final Object invoke(Object p1) {
        int $dirty = this.kind;
        // The cast happens before the switch, so p1 must be an LazyListScope for every kind.
        LazyListScope it = (LazyListScope) p1;
        switch ($dirty) {
            case 0: {
                List workerFeed = (List) itemsA;
                List workerCards = (List) backend;
                List selectedWorkerFeedJob = (List) client;
                List visibleModal = (List) onC;
                List selectedWorkerCard = (List) onD;
                ArrayList visibleModal2 = (ArrayList) listA;
                List customerScreen = (List) onF;
                String statusMessage = (String) textValue;
                // Sixteen captured values go out in the first constructor's order, from the five
                // leading lists through onG, onA and onE to backendB, followed by the scope.
                return MainActivityKt.customerWorkerSearchContent(workerFeed, workerCards, selectedWorkerFeedJob, visibleModal, selectedWorkerCard, (LocalUser) onG, onA, (List) onE, actionC, visibleModal2, onB, (d_2) callbackA, (d_2) callbackH, customerScreen, statusMessage, (d_2) backendB, it);
            }
            case 1: {
                ArrayList visibleWorkerFeed = (ArrayList) listA;
                List workerFeed = (List) itemsA;
                a_2 productionState = actionC;
                CoroutineScope backendSession = (CoroutineScope) callbackH;
                NeighborsBackend backendCustomerJob = (NeighborsBackend) backendB;
                // The ArrayList in listA is passed before the List in itemsA, matching the leading
                // pair of the second constructor.
                return GuestMarketplaceScreenKt.guestMarketplaceScreen(visibleWorkerFeed, workerFeed, onA, productionState, onB, (MutableState) backend, (BackendRegion) client, (MutableState) onC, (MutableState) onD, (MutableState) onE, (MutableState) onF, (MutableState) onG, (MutableState) callbackA, backendSession, backendCustomerJob, (MutableState) textValue, it);
            }
            // Reached only for kind 2, since every constructor sets kind to 0, 1 or 2 and the
            // field is final.
            default: {
                CoroutineScope backendSession = (CoroutineScope) itemsA;
                d_2 onAccept = (d_2) callbackA;
                a_2 onLogin = actionC;
                MutableState onLanguage = (MutableState) callbackH;
                MutableState onAppVersion = (MutableState) backendB;
                return ProductionAuthScreenKt.productionAuthScreen(backendSession, onAccept, (NeighborsBackend) backend, (CredentialAuthClient) client, onA, onB, onLogin, (MutableState) onC, (MutableState) onD, (MutableState) onE, (MutableState) onF, (MutableState) onG, (MutableState) listA, onLanguage, onAppVersion, (MutableState) textValue, it);
            }
        }
    }
}
