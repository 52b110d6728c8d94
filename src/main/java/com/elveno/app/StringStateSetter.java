/*
 * Binds one MutableState to a selector and, on a single-argument call, casts the argument and
 * forwards it with the state to one of thirty static handlers. Most handlers take a String, while
 * a few take a Boolean, a list scope or an integer index. The state is always passed first and the
 * cast value second.
 */
package com.elveno.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListScope;

// Passes one argument with the captured state to the handler selected by kind.
public final class StringStateSetter implements V3.d_2 {
	public final int kind;
	/**
	 * Every branch passes this same reference to its handler, and the class itself never reads it.
	 */
	public final MutableState state;

	/**
	 * kind is not checked here, so a value outside 0 to 28 takes the default integer branch.
	 */
	public StringStateSetter(MutableState state, int kind) {
		this.kind = kind;
		this.state = state;
	}

	/**
	 * Most cases expect a String, but 3 takes a Boolean, 16 and 24 take an LazyListScope, and the default
	 * takes an Integer. Any other type throws ClassCastException.
	 */
	@Override public Object invoke(Object p1) {
		switch (this.kind) {
			case 0: return CommunityScreenKt$CommunityComposer$4$1$1$3.updateTitle(this.state, (String) p1);
			case 1: return CommunityScreenKt$CommunityComposer$4$1$1$4.updateBody(this.state, (String) p1);
			case 2: return CommunityScreenKt$CommunityDetail$1$1$3.updateCommentDraft(this.state, (String) p1);
			// Unboxing a null Boolean here throws NullPointerException rather than
			// ClassCastException.
			case 3: return GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$1.setRegionMenuOpen(this.state, ((Boolean) p1).booleanValue());
			case 4: return GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$2.updateQuery(this.state, (String) p1);
			case 5: return MainActivityKt$AdminDashboardScreen$1.setUserQuery(this.state, (String) p1);
			case 6: return MainActivityKt$AdminDashboardScreen$1$11.updateCatalogLabel(this.state, (String) p1);
			case 7: return MainActivityKt$AdminDashboardScreen$1$9$1.updateCurrencyInput(this.state, (String) p1);
			// Kinds 8 and 9 update the phone and code fields through two handlers of the same auth
			// class.
			case 8: return MainActivityKt$AuthScreen$1$1$1$1.onPhoneChanged(this.state, (String) p1);
			case 9: return MainActivityKt$AuthScreen$1$1$1$1.onOtpChanged(this.state, (String) p1);
			case 10: return MainActivityKt$ChatScreen$3.updateDraft(this.state, (String) p1);
			// Kinds 11 and 12 take the URIs as String rather than as a URI type, so callers must
			// convert before invoking.
			case 11: return MainActivityKt$ChatScreen$3.updatePhotoUri(this.state, (String) p1);
			case 12: return MainActivityKt$ChatScreen$3.updateEditedPhotoUri(this.state, (String) p1);
			case 13: return MainActivityKt$ChatScreen$4$1$1$4.updateOfferAmount(this.state, (String) p1);
			case 14: return MainActivityKt$ChatScreen$4$1$1$4.updateOfferNote(this.state, (String) p1);
			case 15: return MainActivityKt$ChatScreen$4$1$1$4.updateOfferDate(this.state, (String) p1);
			// This case receives the LazyListScope argument rather than text.
			case 16: return MainActivityKt$CustomerBookingsScreen$1$1$2.buildLazyRow(this.state, (LazyListScope) p1);
			// Kinds 17 to 20 each update one field through the same request form class.
			case 17: return MainActivityKt$CustomerWorkerProfileScreen$1$10.updateRequestTitle(this.state, (String) p1);
			case 18: return MainActivityKt$CustomerWorkerProfileScreen$1$10.updateRequestDetails(this.state, (String) p1);
			case 19: return MainActivityKt$CustomerWorkerProfileScreen$1$10.updateRequestDate(this.state, (String) p1);
			case 20: return MainActivityKt$CustomerWorkerProfileScreen$1$10.updateRequestBudget(this.state, (String) p1);
			case 21: return MainActivityKt$CustomerWorkerSearchScreen$1$1$1.updateQuery(this.state, (String) p1);
			case 22: return MainActivityKt$CustomerWorkerSearchScreen$1$1$2.selectCategory(this.state, (String) p1);
			case 23: return MainActivityKt$InboxListScreen$1$1$1.onQueryChange(this.state, (String) p1);
			// Like case 16, this takes the list scope instead of text, even though it sits among
			// the query handlers.
			case 24: return MainActivityKt$InboxListScreen$1$1$1.addFilterItems(this.state, (LazyListScope) p1);
			case 25: return MainActivityKt$JobDetailScreen$10.onRejectReasonChange(this.state, (String) p1);
			case 26: return MainActivityKt$JobDetailScreen$11$5.onAmountChanged(this.state, (String) p1);
			case 27: return MainActivityKt$JobDetailScreen$11$5.onMessageChanged(this.state, (String) p1);
			case 28: return MainActivityKt$JobDetailScreen$11$7.onReviewCommentChanged(this.state, (String) p1);
			// Kind 29 and any value outside 0 to 28 unbox the argument as an index, so a null
			// argument throws NullPointerException.
			default: return MainActivityKt$JobDetailScreen$11$7.removePhoto(this.state, ((Integer) p1).intValue());
		}
	}
}
