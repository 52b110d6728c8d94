/*
 * Wraps a single MutableState and a selector, so a no-argument call runs one of thirty static
 * handlers on that state. The handlers span the main shell, onboarding, profile detail,
 * availability picker, worker profile editor, auth and community screens. The object only routes
 * the call and neither reads nor writes the state itself. The value returned is whatever the
 * chosen handler returns.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

// Runs the state action selected by kind.
public final class WorkerMarketplaceNavigator implements V3.a_2 {
	public final int kind;
	/**
	 * Every branch receives this same reference rather than a separate state per handler.
	 */
	public final MutableState state;

	/**
	 * kind is fixed at construction and never changes, so one instance always runs the same
	 * handler.
	 */
	public WorkerMarketplaceNavigator(MutableState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return MainActivityKt$MainShell$15.onDisputeOpened(this.state);
			case 1: return MainActivityKt$MainShell$15$1$19.navigateToWorkerMarketplace(this.state);
			case 2: return MainActivityKt$MainShell$15$1$25.openJobDetail(this.state);
			case 3: return MainActivityKt$MainShell$15$1$28.openJobSearch(this.state);
			case 4: return MainActivityKt$MainShell$15$1$70.navigateToDiscover(this.state);
			// Kinds 5 and 6 call two handlers of the same class on the same state, one for each
			// role choice.
			case 5: return MainActivityKt$OnboardingScreen$6$1$2$1.selectCustomerRole(this.state);
			case 6: return MainActivityKt$OnboardingScreen$6$1$2$1.selectWorkerRole(this.state);
			case 7: return MainActivityKt$OnboardingScreen$6$1$2$7.onAvailabilityPickerOpened(this.state);
			case 8: return MainActivityKt$OnboardingScreen$6$1$2$7.onAvailabilityPickerDismissed(this.state);
			case 9: return MainActivityKt$OnboardingScreen$6$1$2$7.onPerJobSelected(this.state);
			case 10: return MainActivityKt$OnboardingScreen$6$1$2$7.onHourlySelected(this.state);
			case 11: return MainActivityKt$ProfileDetailScreen$2$1.showDialog(this.state);
			case 12: return MainActivityKt$ProfileDetailScreen$2$1.hideDialog(this.state);
			case 13: return MainActivityKt$ProfileDetailScreen$2$1$22.onDismiss(this.state);
			case 14: return MainActivityKt$TaskMonthCalendar$1$3.clearSelectedJob(this.state);
			case 15: return MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$1.selectWeekdays(this.state);
			case 16: return MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$1.selectSecondGroup(this.state);
			case 17: return MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$1.selectAllDays(this.state);
			case 18: return MainActivityKt$WorkerProfileEditorScreen$1.dismissAvailabilityPicker(this.state);
			case 19: return MainActivityKt$WorkerProfileEditorScreen$1$10.deactivateProfile(this.state);
			case 20: return MainActivityKt$WorkerProfileEditorScreen$1$10.activateProfile(this.state);
			case 21: return MainActivityKt$WorkerProfileEditorScreen$1$5.onShowAvailabilityPicker(this.state);
			case 22: return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.selectEmailMode(this.state);
			case 23: return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.selectPhoneMode(this.state);
			case 24: return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.selectSignInMode(this.state);
			case 25: return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.selectSignUpMode(this.state);
			case 26: return ProductionAuthScreenKt$ProductionAuthScreen$3$1$1$1.togglePasswordVisibility(this.state);
			case 27: return CommunityScreenKt.showComposer(this.state);
			case 28: return CommunityScreenKt.hideComposer(this.state);
			// Kind 29 and any value outside 0 to 28, including negatives, run the region menu
			// close handler.
			default: return GuestMarketplaceScreenKt.closeRegionMenu(this.state);
		}
	}
}
