/*
 * Holds one MutableState and a selector and, on a no-argument call, runs one of thirty static
 * handlers on that state. The handlers come from the community, admin dashboard, chat, worker
 * profile, job detail and main shell screens. Only the selected handler receives the state, and
 * its result is returned unchanged.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

// Runs the state action selected by kind.
public final class DismissSelectedPostAction implements V3.a_2 {
	public final int kind;
	/**
	 * Whichever handler kind picks gets this same reference, so one state object serves every
	 * branch.
	 */
	public final MutableState state;

	public DismissSelectedPostAction(MutableState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return CommunityScreenKt$CommunityComposer$4$1$1$2$1.clearCategory(this.state);
			case 1: return CommunityScreenKt$CommunityRoute$12$3.dismissSelectedPost(this.state);
			// Kinds 2 to 4 pick among three feed filters handled by one class, and each receives
			// the same state.
			case 2: return CommunityScreenKt$CommunityRoute$9$1$2.selectNearby(this.state);
			case 3: return CommunityScreenKt$CommunityRoute$9$1$2.selectFollowing(this.state);
			case 4: return CommunityScreenKt$CommunityRoute$9$1$2.selectMine(this.state);
			case 5: return CommunityScreenKt$CommunityRoute$9$1$2$1$2.clearSelectedType(this.state);
			case 6: return CommunityScreenKt$CommunityRoute$9$1$3$1.clearError(this.state);
			case 7: return CommunityScreenKt$CommunityRoute$9$1$4$1.clearNotice(this.state);
			case 8: return MainActivityKt$AdminDashboardScreen$1$11$1.clearCatalogParent(this.state);
			// Kinds 9 to 11 choose a dashboard section through three handlers of one class.
			case 9: return MainActivityKt$AdminDashboardScreen$1$3.selectDisputesSection(this.state);
			case 10: return MainActivityKt$AdminDashboardScreen$1$3.selectVerifySection(this.state);
			case 11: return MainActivityKt$AdminDashboardScreen$1$3.selectJobsSection(this.state);
			case 12: return MainActivityKt$ChatScreen$3.clearLocationError(this.state);
			case 13: return MainActivityKt$ChatScreen$4$1$1$1.closePicker(this.state);
			case 14: return MainActivityKt$ChatScreen$4$1$1$3.closeSheet(this.state);
			case 15: return MainActivityKt$ChatScreen$4$1$1$4.dismissOfferDialog(this.state);
			case 16: return MainActivityKt$CustomerWorkerProfileScreen$1.openRequestForm(this.state);
			case 17: return MainActivityKt$CustomerWorkerProfileScreen$1$10.dismissRequestForm(this.state);
			case 18: return MainActivityKt$JobDetailScreen$11$2.onCancelClicked(this.state);
			// Kinds 19 and 20 both call onRejectClicked, but on two different classes.
			case 19: return MainActivityKt$JobDetailScreen$11$3.onRejectClicked(this.state);
			case 20: return MainActivityKt$JobDetailScreen$11$4.onRejectClicked(this.state);
			case 21: return MainActivityKt$JobDetailScreen$3.onCancelDialogDismiss(this.state);
			case 22: return MainActivityKt$JobDetailScreen$8.onRejectDialogDismiss(this.state);
			// Kinds 23 to 28 and the default all use the same main shell class.
			case 23: return MainActivityKt$MainShell$15.dismissBanner(this.state);
			case 24: return MainActivityKt$MainShell$15.onJobPosted(this.state);
			case 25: return MainActivityKt$MainShell$15.clearSelectedWorker(this.state);
			case 26: return MainActivityKt$MainShell$15.dismissSnackbar(this.state);
			case 27: return MainActivityKt$MainShell$15.resetJobPostState(this.state);
			case 28: return MainActivityKt$MainShell$15.onRecommendationsLoaded(this.state);
			// Kind 29 and any value outside 0 to 28 reset the profile state.
			default: return MainActivityKt$MainShell$15.resetProfileState(this.state);
		}
	}
}
