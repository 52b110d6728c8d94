/*
 * Routes nineteen small UI events through one no-argument action type. invoke() switches on kind,
 * casts the two stored values to what that branch expects, and forwards them to a handler in
 * MainActivityKt, its nested screen classes, CommunityScreenKt, LegalConsentScreenKt or
 * NeighborsBackend. Most kinds pair a callback with one domain item, such as a chat message,
 * service, bid, passkey or role. The creator must pair the kind with matching values, because
 * nothing checks them before the casts.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import V3.f_2;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * A two-field carrier whose roles swap per kind. In kinds 1, 11, 12, 14, 16 and 17 the callback
 * field holds data (LocalJob, List, d0_2, String, SnapshotStateList, BackendLegalDocument) and payload holds
 * the second argument. Kinds 7 and 8 hold an f_2 in callback, not a V3.d_2.
 */
public final class MainDispatchInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Holds the second value each branch needs, and its type depends on kind: for example a
     * ChatMessage for 0, a String for 1 and a NeighborsBackend for 18.
     */
    public final Object payload;
    /**
     * Usually a callback, but kinds 2 and 9 store a Context here and the kinds listed above store
     * data, so the field stays Object.
     */
    public final Object callback;

    /**
     * Shortcut for kind 18, the notification stream. The backend goes in payload and the listener
     * in callback, matching what the default branch reads.
     */
    public MainDispatchInvoker(NeighborsBackend backend, V3.d_2 callback) {
        this.kind = 18;
        this.payload = backend;
        this.callback = callback;
    }

    /**
     * Kind sits between the two values. Kinds 0 to 17 select their own cases; 18 and any other
     * number reach the default branch, which casts payload to NeighborsBackend.
     */
    public MainDispatchInvoker(Object callback, int kind, Object payload) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ChatMessage message = (ChatMessage) payload;
                return MainActivityKt.chatMessageAction((V3.d_2) callback, message);
            }
            case 1: {
                LocalJob job = (LocalJob) callback;
                String draft = (String) payload;
                return MainActivityKt.jobTextUpdate(job, draft);
            }
            // Kinds 2 and 9 both take a Context from callback, pairing it with an evidence item or
            // a worker profile respectively.
            case 2: {
                LocalJobEvidence evidence = (LocalJobEvidence) payload;
                return MainActivityKt.evidenceTimelineRow((Context) callback, evidence);
            }
            case 3: {
                HomeService service = (HomeService) payload;
                return MainActivityKt.serviceBubbleBoard((V3.d_2) callback, service);
            }
            case 4: {
                EvidenceUploadDraft draft = (EvidenceUploadDraft) payload;
                return MainActivityKt.retryEvidenceUpload((V3.d_2) callback, draft);
            }
            case 5: {
                BackendServiceCatalogCategory category = (BackendServiceCatalogCategory) payload;
                return MainActivityKt$AdminDashboardScreen$1$12$1.archiveCategory((V3.d_2) callback, category);
            }
            case 6: {
                BackendServiceCatalogItem item = (BackendServiceCatalogItem) payload;
                return MainActivityKt$AdminDashboardScreen$1$12$1.archiveItem((V3.d_2) callback, item);
            }
            case 7: {
                BackendAdminUser user = (BackendAdminUser) payload;
                return MainActivityKt$AdminDashboardScreen$1$8$1.toggleUserStatus((f_2) callback, user);
            }
            case 8: {
                BackendRegion region = (BackendRegion) payload;
                return MainActivityKt$AdminDashboardScreen$1$9$1.cancelRegionChanges((f_2) callback, region);
            }
            case 9: {
                LocalWorkerProfile profile = (LocalWorkerProfile) payload;
                return MainActivityKt$CustomerWorkerProfileScreen$1.openWorkerLocation((Context) callback, profile);
            }
            case 10: {
                LocalBid localBid = (LocalBid) payload;
                return MainActivityKt$JobDetailScreen$11$6.onAcceptBidClicked((V3.d_2) callback, localBid);
            }
            case 11: {
                List selectedJobs = (List) callback;
                MutableIntState selection = (MutableIntState) payload;
                return MainActivityKt$JobSearchScreen$2$1$5.selectJob(selectedJobs, selection);
            }
            case 12: {
                MutableState onboardingStep = (MutableState) callback;
                MutableIntState supportMode = (MutableIntState) payload;
                return MainActivityKt$OnboardingScreen$6$1$3$1.goBack(onboardingStep, supportMode);
            }
            case 13: {
                BackendPasskey passkey = (BackendPasskey) payload;
                return MainActivityKt$ProfileDetailScreen$2$1.removePasskey((V3.d_2) callback, passkey);
            }
            case 14: {
                String displayName = (String) callback;
                LocalUser user = (LocalUser) payload;
                return MainActivityKt$ProfileDetailScreen$2$1.saveProfile(displayName, user);
            }
            case 15: {
                UserRole role = (UserRole) payload;
                return MainActivityKt$RoleChips$2.selectRole((V3.d_2) callback, role);
            }
            case 16: {
                SnapshotStateList joinedCommunityIds = (SnapshotStateList) callback;
                MutableState community = (MutableState) payload;
                return CommunityScreenKt.toggleCommunity(joinedCommunityIds, community);
            }
            // Kind 17 reverses the usual order: the document is read from callback and the Context
            // from payload, unlike kinds 2 and 9.
            case 17: {
                BackendLegalDocument document = (BackendLegalDocument) callback;
                Context context = (Context) payload;
                return LegalConsentScreenKt.openLegalDocument(document, context);
            }
            // Also the target of the two-argument constructor. Any unmatched kind lands here too,
            // and it needs a NeighborsBackend in payload and a V3.d_2 in callback.
            default: {
                NeighborsBackend neighborsBackend = (NeighborsBackend) payload;
                V3.d_2 onNotification = (V3.d_2) callback;
                return NeighborsBackend.streamNotifications2(neighborsBackend, onNotification);
            }
        }
    }
}
