package com.elveno.app;

import V3.f_2;

// Builds a key from an index and a text, using the function selected by kind.
public final class PhotoKeyFunction implements f_2 {
	public final int kind;

	public PhotoKeyFunction(int kind) {
		this.kind = kind;
	}

	@Override public Object invoke(Object p1, Object p2) {
		// The first argument must be a non-null Integer because it is unboxed; the second must be
		// a String or null.
		switch (this.kind) {
			case 0: return CommunityScreenKt$CommunityComposer$4$1$1$5.photoKey(((Integer) p1).intValue(), (String) p2);
			default: return CommunityScreenKt.imageKey(((Integer) p1).intValue(), (String) p2);
		}
	}
}
