/*
 * Captures a text value and a MutableState and, on a no-argument call, passes the state and then
 * the text to one of fourteen static handlers. The handlers come from the community, admin
 * dashboard, job search, onboarding, post job, availability picker, worker profile editor and chat
 * screens.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;

// Runs the handler selected by kind with the captured state and text.
public final class StringActionFunction implements V3.a_2 {
	public final int kind;
	public final MutableState state;
	public final String text;

	/**
	 * The constructor takes text before state, while every handler receives state before text.
	 */
	public StringActionFunction(String text, MutableState state, int kind) {
		this.kind = kind;
		this.text = text;
		this.state = state;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return CommunityScreenKt$CommunityComposer$4$1$1$1$1.selectType(this.state, this.text);
			case 1: return CommunityScreenKt$CommunityRoute$9$1$2$1$2.selectType(this.state, this.text);
			case 2: return MainActivityKt$AdminDashboardScreen$1$1$2.selectSection(this.state, this.text);
			case 3: return MainActivityKt$JobSearchScreen$2$1$2$1$3.onFilterChange(this.state, this.text);
			case 4: return MainActivityKt$OnboardingScreen$6$1$2$4$1.toggleWorkerCategory(this.state, this.text);
			// Kinds 5 to 7 each call an onOptionSelected handler, but on three different
			// onboarding classes.
			case 5: return MainActivityKt$OnboardingScreen$6$1$2$5$1.onOptionSelected(this.state, this.text);
			case 6: return MainActivityKt$OnboardingScreen$6$1$2$5$2.onOptionSelected(this.state, this.text);
			case 7: return MainActivityKt$OnboardingScreen$6$1$2$6$3.onOptionSelected(this.state, this.text);
			case 8: return MainActivityKt$PostJobScreen$1$1$11.toggleChecklistOption(this.state, this.text);
			case 9: return MainActivityKt$PostJobScreen$1$1$3.selectCategory(this.state, this.text);
			case 10: return MainActivityKt$WeeklyAvailabilityPickerDialog$4$1$2.toggleDay(this.state, this.text);
			case 11: return MainActivityKt$WorkerProfileEditorScreen$1$2$2.toggleCategory(this.state, this.text);
			case 12: return MainActivityKt$WorkerProfileEditorScreen$1$3.onRateTypeSelected(this.state, this.text);
			// Kind 13 and any value outside 0 to 12 run the chat send action with this text.
			default: return MainActivityKt.chatScreenSendAction(this.state, this.text);
		}
	}
}
