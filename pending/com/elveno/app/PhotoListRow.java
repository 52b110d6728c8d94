package com.elveno.app;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import c.i_2;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

// Passes one argument with the two captured values to the handler selected by kind.
public final class PhotoListRow implements V3.d_2 {
	/**
	 * The types of first and second depend on kind. invoke casts them, so a mismatch throws
	 * ClassCastException only when called.
	 */
	public final Object first;
	public final int kind;
	public final Object second;

	public PhotoListRow(Object first, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override public Object invoke(Object p1) {
		// The argument is an LazyListScope for kinds 0, 1 and the default, a String for 2, and a Boolean
		// for 3 and 4. The Boolean cases throw on null.
		switch (this.kind) {
			case 0: {
				LazyListScope scope = (LazyListScope) p1;
				return CommunityScreenKt$CommunityComposer$4$1$1$5.addPhotoRow((SnapshotStateList) this.first, (String) this.second, scope);
			}
			case 1: {
				LazyListScope scope = (LazyListScope) p1;
				return GuestMarketplaceScreenKt$GuestMarketplaceScreen$10$1$7.addWorkerItems((List) this.first, (MutableState) this.second, scope);
			}
			case 2: {
				String value = (String) p1;
				return MainActivityKt$ChatScreen$4$1$1$1.openPicker((i_2) this.first, (MutableState) this.second, value);
			}
			case 3: {
				boolean checked = ((Boolean) p1).booleanValue();
				return MainActivityKt$ProfileDetailScreen$2$1.onSwitchChanged((Context) this.first, (MutableState) this.second, checked);
			}
			case 4: {
				boolean checked = ((Boolean) p1).booleanValue();
				return MainActivityKt$WorkerProfileEditorScreen$1$10.finishSaveAndNotify((V3.a_2) this.first, (MutableState) this.second, checked);
			}
			default: {
				LazyListScope scope = (LazyListScope) p1;
				return MainActivityKt.addItemRows((List) this.first, (V3.d_2) this.second, scope);
			}
		}
	}
}
