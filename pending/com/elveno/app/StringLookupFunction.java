/*
 * Stores one string and a selector, and a no-argument call returns the result of one of eight
 * static handlers applied to that string.
 */
package com.elveno.app;

// Passes the captured text to the handler selected by kind.
public final class StringLookupFunction implements V3.a_2 {
	public final int kind;
	public final String text;

	public StringLookupFunction(String text, int kind) {
		this.kind = kind;
		this.text = text;
	}

	@Override public Object invoke() {
		switch (this.kind) {
			case 0: return MainActivityKt$NeighborsApp$1$1.passThroughString(this.text);
			case 1: return LegalConsentScreenKt.identity(this.text);
			case 2: return MainActivityKt.locationScreenHandler(this.text);
			case 3: return MainActivityKt.customerWorkerSearchLambda(this.text);
			case 4: return MainActivityKt.weeklyAvailabilityDayAction(this.text);
			case 5: return MainActivityKt.weeklyAvailabilityState(this.text);
			case 6: return MainActivityKt.weeklyAvailabilityPickerCallback(this.text);
			// Kind 7 and any value outside 0 to 6 fall through to the phone state factory.
			default: return PhoneVerificationDialogKt.createPhoneState(this.text);
		}
	}
}
