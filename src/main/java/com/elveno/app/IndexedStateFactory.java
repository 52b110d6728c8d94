/*
 * Stores only a selector and, on a no-argument call, returns the result of one of twenty-five
 * static factories or getters. These come from MainActivityKt, NeighborsBackend,
 * PhoneVerificationDialogKt and ProductionAuthScreenKt. No other state is held, so the result
 * depends only on kind and on what the called method does.
 */
package com.elveno.app;

// Runs the no-argument factory selected by kind.
public final class IndexedStateFactory implements V3.a_2 {
	public final int kind;

	public IndexedStateFactory(int kind) {
		// The value is not range-checked, and anything outside 0 to 23 selects the auth mode state
		// factory.
		this.kind = kind;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return MainActivityKt.onboardingAction2();
			case 1: return MainActivityKt.createDefaultState();
			case 2: return MainActivityKt.getCustomerWorkerProfileCallback();
			case 3: return MainActivityKt.onboardingFirstStep();
			case 4: return MainActivityKt.onboardingScreen();
			case 5: return MainActivityKt.rememberOnboardingState();
			case 6: return MainActivityKt.getOnboardingNextCallback();
			case 7: return MainActivityKt.chatHeader();
			case 8: return MainActivityKt.chatHeader2();
			case 9: return MainActivityKt.customerWorkerProfileSlot();
			case 10: return MainActivityKt.getInboxListScreen();
			case 11: return MainActivityKt.getInboxListCallback();
			case 12: return MainActivityKt.customerWorkerProfileState2();
			case 13: return NeighborsBackend.refreshClientUrl();
			// Kinds 14 to 16 build phone verification state. Kinds 17 to 23 build the auth
			// screen's field and status states.
			case 14: return PhoneVerificationDialogKt.createOtpState();
			case 15: return PhoneVerificationDialogKt.createDevOtpState();
			case 16: return PhoneVerificationDialogKt.createChallengeIdState();
			case 17: return ProductionAuthScreenKt.createEmailState();
			case 18: return ProductionAuthScreenKt.createPasswordState();
			case 19: return ProductionAuthScreenKt.createNameState();
			case 20: return ProductionAuthScreenKt.createCodeState();
			case 21: return ProductionAuthScreenKt.createLoadingState();
			case 22: return ProductionAuthScreenKt.createErrorState();
			case 23: return ProductionAuthScreenKt.createNoticeState();
			default: return ProductionAuthScreenKt.createModeState();
		}
	}
}
